/*
 * Displays one row per ActiveMegicalBonusModel in a RecyclerView. onCreateViewHolder inflates the
 * activemagicalreportlyout row, and MyView looks up its nine TextViews once. onBindViewHolder then
 * reads the record at the bound position and passes its fields to MyView.SendData, which writes
 * them into those views. The list given to the constructor is stored by reference and read on
 * every bind and count, so it stays shared with the caller.
 */
package com.obraro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.R;
import com.obraro.model.ActiveMegicalBonusModel;

import java.util.List;

public class ActiveMagicalBonusAdpter  extends RecyclerView.Adapter<ActiveMagicalBonusAdpter.MyView>
{
    /**
     * Row source: adapter position n binds element n. It must not be null, because getItemCount
     * calls size() on it.
     */
    List<ActiveMegicalBonusModel>datalist;

    public ActiveMagicalBonusAdpter(List<ActiveMegicalBonusModel> datalist) {
        this.datalist = datalist;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout parameters resolve against it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.activemagicalreportlyout,parent,false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActiveMagicalBonusAdpter.MyView holder, int position)
    { String UsersId=datalist.get(position).getUserID();
        String left=datalist.get(position).getTotalLeft();
        // SendData is positional and every argument is a String, so order is what routes values.
        // Pair goes to the Pair view, Fromdate to FromDate, and Paybleamount to MatchingIncome.
        holder.SendData(UsersId,datalist.get(position).getPair(),left,datalist.get(position).getTotalRight(),datalist.get(position).getFromdate(),datalist.get(position).getTodate(),datalist.get(position).getLeftcarryPv(),datalist.get(position).getRightCarryPv(),datalist.get(position).getPaybleamount());
    }



    @Override
    public int getItemCount()
    {
        return datalist.size();
    }

public class MyView extends RecyclerView.ViewHolder
{

    TextView UserId,Pair,TotalLeft,TotalRight,FromDate,ToDate,LeftCarry,RightCarry,MatchingIncome;
    public MyView(@androidx.annotation.NonNull View itemView) {
        super(itemView);
        UserId=itemView.findViewById(R.id.UserId);
        Pair=itemView.findViewById(R.id.Pair);
        TotalLeft=itemView.findViewById(R.id.TotalLeft);
        TotalRight=itemView.findViewById(R.id.TotalRight);
        FromDate=itemView.findViewById(R.id.FromDate);
        ToDate=itemView.findViewById(R.id.ToDate);
        LeftCarry=itemView.findViewById(R.id.LeftCarryPV);
        RightCarry=itemView.findViewById(R.id.RightCarryPV);
        MatchingIncome=itemView.findViewById(R.id.MatchingIncome);

    }
    /**
     * Sets all nine TextViews on every bind, so a recycled holder never keeps text from the row it
     * showed before.
     */
    public void SendData(String UsersID,String Pairs,String totalleft,String totalright,String fromdate,String todate,String leftcarry,String rightcarry,String matchingincome)
    {
        UserId.setText(UsersID);
        Pair.setText(Pairs);
        TotalLeft.setText(totalleft);
        TotalRight.setText(totalright);
        FromDate.setText(fromdate);
        ToDate.setText(todate);
        LeftCarry.setText(leftcarry);
        RightCarry.setText(rightcarry);
        MatchingIncome.setText(matchingincome);

    }
}
}
