/*
 * Builds each member through Robot's direct backend calls under the seed member OB1001, signs it
 * in, opens screens through MainActivity's menu sections, and checks the shown text and toasts
 * against the amounts the server computes. Each test makes its own new member, so its amounts
 * start from that member's ledger only.
 */
package com.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** A new member, signed in, whose two activated directs credited it 200. */
    private static String memberWithIncome(String name) throws Exception {
        String member = Robot.newMember("OB1001", "1", name);
        // Each activation spends one of OB1001's e-pins on a direct and credits this member, as
        // sponsor, 100, so the two directs leave 200 in its main wallet.
        Robot.activate(Robot.newMember(member, "1", "Direct A"));
        Robot.activate(Robot.newMember(member, "2", "Direct B"));
        Robot.signedIn(member, name);
        return member;
    }

    @Test
    public void walletStatusAndCompanyBanksShowWhatTheServerHolds() throws Exception {
        String member = memberWithIncome("Lata Joshi");
        // Moves 40 out of the main wallet before the screen opens, so the status reads credit 200,
        // debit 40, balance 160.
        Robot.backend("MainWalletToRepurchaseWalletTransfer", "{\"amount\":\"40\",\"mentionby\":\"" + member + "\",\"userid\":\"" + member + "\"}");
        Activity wallet = Robot.fromSection(R.id.menuReports, R.id.WalletStaus);
        Robot.waitForText(wallet.findViewById(R.id.tvBalance));
        assertEquals("Credit Rs. :200/-", Robot.text(wallet, R.id.tvCredit));
        assertEquals("Debit Rs. : 40/-", Robot.text(wallet, R.id.tvDebit));
        assertEquals("Balance Rs. : 160/-", Robot.text(wallet, R.id.tvBalance));
        // findViewsWithText matches any view whose text contains the word, so one match each means
        // only the value line itself shows it.
        for (String label : new String[]{"Credit", "Debit", "Balance"}) assertEquals(label, 1, Robot.showing(wallet, label).size());

        Activity banks = Robot.fromSection(R.id.menuReports, R.id.CompanyBankDetail);
        Robot.waitForText(banks.findViewById(R.id.tvBankDetail));
        String shown = Robot.text(banks, R.id.tvBankDetail);
        assertTrue(shown, shown.contains("Bank Name: HDFC Bank\nAccount Holder: Obraro Marketing Pvt Ltd\nAccount No: 501000123456"
                + "\nIFSC Code: HDFC0000123\nBranch: Pune Main") && shown.contains("Bank Name: Axis Bank"));
    }

    @Test
    public void depositRequestIsStoredPendingAndItsReceiptOpensFromTheDetail() throws Exception {
        String member = Robot.newMember("OB1001", "2", "Anil Das");
        Robot.signedIn(member, "Anil Das");
        Activity deposit = Robot.fromSection(R.id.menuDeposit, R.id.llDepositRequest);
        View root = deposit.getWindow().getDecorView();
        Spinner banks = deposit.findViewById(R.id.tvbankNameSpinner);
        // The spinner is ready once it holds three rows; tapping submit first, with no bank
        // chosen, must give the bank toast.
        Robot.waitUntil(() -> banks.getCount() == 3);
        Robot.tap(root, R.id.btnEditProfile);
        assertEquals("Select Bank Name", Robot.toast());
        Robot.choose(banks, "Axis Bank");
        Robot.waitForText(deposit.findViewById(R.id.tvDepositAccountNo));
        assertEquals("912010045678", Robot.text(deposit, R.id.tvDepositAccountNo));
        assertEquals("UTIB0000456", Robot.text(deposit, R.id.tvIFSCCode));
        // With a bank but no amount the amount check fails next, which shows the checks run bank
        // first, then amount.
        Robot.tap(root, R.id.btnEditProfile);
        assertEquals("Enter Amount", Robot.toast());
        Robot.pickImage(deposit, R.id.btnChooseReciept);
        Robot.type(deposit, R.id.tvAmount, "1500");
        Robot.choose(deposit.findViewById(R.id.tvPaymentMode), "NEFT");
        Robot.tap(root, R.id.btnEditProfile);
        assertEquals("Deposit request submited successfull..!", Robot.toast());
        // A second request, with no receipt picked, so its stored row should keep an empty image
        // name.
        Activity second = Robot.fromSection(R.id.menuDeposit, R.id.llDepositRequest);
        Robot.choose(second.findViewById(R.id.tvbankNameSpinner), "HDFC Bank");
        Robot.type(second, R.id.tvAmount, "700");
        Robot.tap(second.getWindow().getDecorView(), R.id.btnEditProfile);
        assertEquals("Deposit request submited successfull..!", Robot.toast());
        String stored = Robot.backend("GetDepositRequestDetail/0/" + member, null);
        // The pattern cuts out the one JSON object holding Amount 700 and checks that its img
        // value is empty.
        assertTrue(stored, stored.replaceAll(".*(\\{[^}]*\"Amount\":\"700\"[^}]*\\}).*", "$1").contains("\"img\":\"\""));

        Activity detail = Robot.fromSection(R.id.menuDeposit, R.id.llDepositReqestReport);
        // Row 0 is the first request stored, the 1500 one sent by NEFT with a receipt.
        View row = Robot.row(detail.findViewById(R.id.depositeRecyclerView), 0);
        assertEquals("1500", Robot.text(row, R.id.DepositeAmount));
        assertEquals("Pending", Robot.text(row, R.id.DepositeStatus));
        assertEquals("NEFT", Robot.text(row, R.id.DepositePaymentmode));
        row.findViewById(R.id.viewattachment).performClick();
        Activity receipt = Robot.next(detail);
        assertEquals("S.No : 1", Robot.text(receipt, R.id.tvSno));
        // The receipt screen shows no text containing "Request", only the serial number and the
        // image.
        assertEquals(0, Robot.showing(receipt, "Request").size());
        ImageView image = receipt.findViewById(R.id.recieptImageView);
        // Passes only once Glide's request for the receipt image has completed.
        Robot.waitForImage(image);
    }

    @Test
    public void withdrawalTakesBothChargesOffAndIsListedUnderItsStatus() throws Exception {
        memberWithIncome("Vikram Singh");
        WidthrawlRequestActivity request = (WidthrawlRequestActivity) Robot.fromSection(R.id.menuWithdrawal, R.id.llWidthrawlReqest);
        Robot.waitForText(request.findViewById(R.id.WID_Amount));
        // The withdrawable amount shown is the main balance, the 200 from the two directs.
        assertEquals("200", Robot.text(request, R.id.WID_Amount));
        Robot.type(request, R.id.EnterAmount, "120");
        // Tapping the checkbox with 120 shows "Less Amount" and fills in the charges: 5% of 120 is
        // 6 for admin and 6 for TDS, leaving 120 − 12 = 108 net.
        Robot.tap(request.getWindow().getDecorView(), R.id.checkbox);
        assertEquals("Less Amount", Robot.toast());
        assertEquals("6.0", Robot.text(request, R.id.AdminCharge));
        assertEquals("6.0", Robot.text(request, R.id.TDSCharge));
        assertEquals("108.0", Robot.text(request, R.id.NetAmount));
        Robot.press(request, "Submit Request");
        // Submitting without an image is refused; the image picked next is waited on until Glide
        // has shown it before the second submit.
        assertEquals("please select image", Robot.toast());
        Robot.pickImage(request, R.id.CameraImage);
        ImageView image = request.findViewById(R.id.CameraImage);
        Robot.waitForImage(image);
        Robot.press(request, "Submit Request");
        assertEquals("Widthrawle Request successfull..!", Robot.toast());

        Activity detail = Robot.fromSection(R.id.menuWithdrawal, R.id.llWidthrawlReqestReport);
        RecyclerView list = detail.findViewById(R.id.WidrableRequestDetailsRecyclerView);
        // The status spinner filters the report: nothing is approved yet, and the new request
        // appears only under Pending.
        Robot.choose(detail.findViewById(R.id.spinner), "Approved");
        Robot.waitUntil(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
        Robot.choose(detail.findViewById(R.id.spinner), "Pending");
        Robot.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = Robot.row(list, 0);
        assertEquals("1", Robot.text(row, R.id.tvsno));
        assertEquals("120", Robot.text(row, R.id.TotalAmount));
        // The report shows the stored amounts without decimals, unlike the "108.0" that the
        // request screen computed.
        assertEquals("108", Robot.text(row, R.id.NetAmount));
        assertEquals("Pending", Robot.text(row, R.id.Status));

        // With every connection sent to a closed port, the balance request fails, the amount field
        // stays empty and no loading dialog is left open.
        Robot.offline(() -> {
            Activity off = Robot.open(WidthrawlRequestActivity.class);
            Robot.requestsDone();
            assertEquals("", Robot.text(off, R.id.WID_Amount));
            Robot.noDialogShowing();
            return null;
        });
    }

    @Test
    public void repurchaseTopUpMovesAnAmountTheMainBalanceCovers() throws Exception {
        memberWithIncome("Pooja Nair");
        RePurchase_TopUpActivity topUp = (RePurchase_TopUpActivity) Robot.fromSection(R.id.menuRepurchase, R.id.RepuchaseTopUp);
        Robot.waitForText(topUp.findViewById(R.id.tvMainWallet));
        // The main wallet holds the 200 of direct income and the repurchase wallet nothing yet.
        assertEquals("200.0", Robot.text(topUp, R.id.tvMainWallet));
        assertEquals("0.0", Robot.text(topUp, R.id.RepurchaseWalletBalance));
        Robot.type(topUp, R.id.TransferAmount, "500");
        Robot.press(topUp, "Transfer");
        // 500 is more than the 200 main balance, so the transfer is refused.
        assertEquals("UnSuccesfull", Robot.toast());
        Robot.type(topUp, R.id.TransferAmount, "150");
        Robot.press(topUp, "Transfer");
        assertEquals("Successfull", Robot.toast());

        // A freshly opened screen reloads both balances: 200 − 150 = 50 in main and 150 in
        // repurchase.
        RePurchase_TopUpActivity again = Robot.open(RePurchase_TopUpActivity.class);
        Robot.waitForText(again.findViewById(R.id.tvMainWallet));
        assertEquals("50.0", Robot.text(again, R.id.tvMainWallet));
        assertEquals("150.0", Robot.text(again, R.id.RepurchaseWalletBalance));
    }
}
