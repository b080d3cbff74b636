/*
 * Fetches a user's downline from the web service and draws its top three levels as a fixed binary
 * tree of seven cards: one root, two children and four grandchildren. onCreate binds every card,
 * image and text view, then starts a fetch for the signed-in user. getTreeViewNodes pushes the
 * response onto a stack and pops nodes into the slots in a fixed order: root, level-one left,
 * level-one right, then level-two slots one to four. Each slot's flag text view records whether it
 * was filled, and only filled cards get a click listener. That listener reruns the same fetch
 * rooted at the card's user id, so the tree can be walked downwards one subtree at a time.
 */
package com.obraro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.obraro.NetworkModel.DonwlineTeamNetworkModel;
import com.obraro.Utils.LoadingDialog;
import com.obraro.Utils.MyWebService;
import com.obraro.Utils.User;
import com.obraro.model.TreeViewNode;

import java.util.List;
import java.util.Stack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TreeViewActivity extends AppCompatActivity {

    /**
     * Retrofit service built once in onCreate; each tree fetch creates a fresh call from it.
     */
    private MyWebService myWebService;
    private User user;
    /**
     * Loading dialog shared across fetches: it is passed back into LoadingDialog.ShowDialog on
     * every request, replaced by the returned dialog, and dismissed in both callbacks.
     */
    private Dialog dialog;

    /**
     * The seven tappable cards. The index counts slots left to right within a level, so level 1
     * has slots 1 to 2 and level 2 has slots 1 to 4. Level-2 slots 1 and 3 are checked against the
     * "Left" leg, and slots 2 and 4 against "Right".
     */
    private CardView cardView1_level_0;
    private CardView cardView1_level_1;
    private CardView cardView2_level_1;
    private CardView cardView1_level_2;
    private CardView cardView2_level_2;
    private CardView cardView3_level_2;
    private CardView cardView4_level_2;

    /**
     * Status images: green for an active node on the expected leg, red for any other filled slot,
     * no_image for an empty slot.
     */
    private ImageView user_image1_level_0;

    private ImageView user_image1_level_1;
    private ImageView user_image2_level_1;

    private ImageView user_image1_level_2;
    private ImageView user_image2_level_2;
    private ImageView user_image3_level_2;
    private ImageView user_image4_level_2;

    /**
     * These views show each slot's user id. The click listeners read the id back from them at tap
     * time, so whatever is displayed when a card is tapped becomes the next root.
     */
    private TextView tv_userid1_level_0;

    private TextView tv_userid1_level_1;
    private TextView tv_userid2_level_1;

    private TextView tv_userid1_level_2;
    private TextView tv_userid2_level_2;
    private TextView tv_userid3_level_2;
    private TextView tv_userid4_level_2;

    private TextView tv_username1_level_0;

    private TextView tv_username1_level_1;
    private TextView tv_username2_level_1;

    private TextView tv_username1_level_2;
    private TextView tv_username2_level_2;
    private TextView tv_username3_level_2;
    private TextView tv_username4_level_2;

    /**
     * Per-slot flags: "1" when the latest response filled the slot, "0" when it was left empty.
     * They are written while filling slots and read back afterwards to decide which cards get
     * listeners.
     */
    private TextView tv_isclickable1_level_0;

    private TextView tv_isclickable1_level_1;
    private TextView tv_isclickable2_level_1;

    private TextView tv_isclickable1_level_2;
    private TextView tv_isclickable2_level_2;
    private TextView tv_isclickable3_level_2;
    private TextView tv_isclickable4_level_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tree_view);
        user = new User(this);
        myWebService = MyWebService.retrofit.create(MyWebService.class);

        cardView1_level_0 = findViewById(R.id.cardView1_level_0);
        cardView1_level_1 = findViewById(R.id.cardView1_level_1);
        cardView2_level_1 = findViewById(R.id.cardView2_level_1);
        cardView1_level_2 = findViewById(R.id.cardView1_level_2);
        cardView2_level_2 = findViewById(R.id.cardView2_level_2);
        cardView3_level_2 = findViewById(R.id.cardView3_level_2);
        cardView4_level_2 = findViewById(R.id.cardView4_level_2);

        user_image1_level_0 = findViewById(R.id.user_image1_level_0);

        user_image1_level_1 = findViewById(R.id.user_image1_level_1);
        user_image2_level_1 = findViewById(R.id.user_image2_level_1);

        user_image1_level_2 = findViewById(R.id.user_image1_level_2);
        user_image2_level_2 = findViewById(R.id.user_image2_level_2);
        user_image3_level_2 = findViewById(R.id.user_image3_level_2);
        user_image4_level_2 = findViewById(R.id.user_image4_level_2);

        tv_userid1_level_0 = findViewById(R.id.tv_userid1_level_0);

        tv_userid1_level_1 = findViewById(R.id.tv_userid1_level_1);
        tv_userid2_level_1 = findViewById(R.id.tv_userid2_level_1);

        tv_userid1_level_2 = findViewById(R.id.tv_userid1_level_2);
        tv_userid2_level_2 = findViewById(R.id.tv_userid2_level_2);
        tv_userid3_level_2 = findViewById(R.id.tv_userid3_level_2);
        tv_userid4_level_2 = findViewById(R.id.tv_userid4_level_2);

        tv_username1_level_0 = findViewById(R.id.tv_username1_level_0);

        tv_username1_level_1 = findViewById(R.id.tv_username1_level_1);
        tv_username2_level_1 = findViewById(R.id.tv_username2_level_1);

        tv_username1_level_2 = findViewById(R.id.tv_username1_level_2);
        tv_username2_level_2 = findViewById(R.id.tv_username2_level_2);
        tv_username3_level_2 = findViewById(R.id.tv_username3_level_2);
        tv_username4_level_2 = findViewById(R.id.tv_username4_level_2);

        tv_isclickable1_level_0 = findViewById(R.id.tv_isclickable1_level_0);

        tv_isclickable1_level_1 = findViewById(R.id.tv_isclickable1_level_1);
        tv_isclickable2_level_1 = findViewById(R.id.tv_isclickable2_level_1);

        tv_isclickable1_level_2 = findViewById(R.id.tv_isclickable1_level_2);
        tv_isclickable2_level_2 = findViewById(R.id.tv_isclickable2_level_2);
        tv_isclickable3_level_2 = findViewById(R.id.tv_isclickable3_level_2);
        tv_isclickable4_level_2 = findViewById(R.id.tv_isclickable4_level_2);

        // The first tree is rooted at the value returned by user.getName(); later trees are rooted
        // at a tapped card's displayed id instead.
        getTreeViewNodes(user.getName());
    }

    /**
     * Requests the downline of userId and redraws the seven slots from it. The call is
     * asynchronous: the loading dialog is shown at once, and all view updates happen in
     * onResponse, which dismisses the dialog at the end. On failure, the tree already on screen
     * stays as it was.
     */
    private void getTreeViewNodes(String userId) {
        // The stack is local to each fetch, so nodes from an earlier tree never carry over into
        // the next one.
        final Stack<TreeViewNode> nodes = new Stack<TreeViewNode>();
        Call<List<DonwlineTeamNetworkModel>> networkModelCall = myWebService.GetTreeViewDetail(userId);
        dialog = LoadingDialog.ShowDialog(this,false,dialog);
        networkModelCall.enqueue(new Callback<List<DonwlineTeamNetworkModel>>() {
            @Override
            public void onResponse(Call<List<DonwlineTeamNetworkModel>> call, Response<List<DonwlineTeamNetworkModel>> response) {
                if(response.isSuccessful()){
                    // An empty list only shows a toast and leaves the previous tree and its
                    // listeners untouched.
                    if(response.body().size() > 0){
                        // Pushing in response order means the pops come out reversed, so the last
                        // element becomes the root. For example, with seven items A to G, G is the
                        // root, F is the level-one left and E the level-one right, and D, C, B and
                        // A fill level-two slots 1 to 4. Any items before the last seven are never
                        // popped, so they are not shown.
                        for (DonwlineTeamNetworkModel networkModel : response.body()) {
                            nodes.push(new TreeViewNode(networkModel.getUserid(),
                                    networkModel.getUsername(),
                                    networkModel.getStatus(),
                                    networkModel.getParentUserId(),
                                    String.valueOf(networkModel.getUserlevel()),
                                    networkModel.getStandingPosition()));
                        }

                        // The list held at least one item, so the stack is non-empty here and the
                        // root is drawn whenever a list arrives.
                        if(!nodes.isEmpty()) {
                            TreeViewNode parent = nodes.pop();

                            // The root is coloured by status alone; no leg is checked for it.
                            if (parent.getStatus().equals("Active")) {
                                user_image1_level_0.setImageResource(R.drawable.green);
                            } else {
                                user_image1_level_0.setImageResource(R.drawable.red);
                            }

                            // The root is marked clickable whenever a tree is drawn, so tapping it
                            // re-roots the view at the displayed root id.
                            tv_isclickable1_level_0.setText("1");
                            tv_userid1_level_0.setText(parent.getUserid());
                            tv_username1_level_0.setText(parent.getUsername());


                            // Each later slot takes the next pop only if one remains. For example,
                            // with three items both level-one slots are filled and all four
                            // level-two slots fall to the empty branch.
                            if(!nodes.isEmpty()){
                                TreeViewNode nodeleft = nodes.pop();
                                // Green needs both an "Active" status and a leg of "Left"; an
                                // active node with any other leg still shows red in this slot.
                                // Both comparisons are exact and case-sensitive.
                                if (nodeleft.getStatus().equals("Active") && nodeleft.getLeg().equals("Left")) {
                                    user_image1_level_1.setImageResource(R.drawable.green);
                                } else {
                                    user_image1_level_1.setImageResource(R.drawable.red);
                                }

                                tv_userid1_level_1.setText(nodeleft.getUserid());
                                tv_username1_level_1.setText(nodeleft.getUsername());

                                tv_isclickable1_level_1.setText("1");
                            }
                            else {
                                // Marks the slot as empty so its card gets no listener below, and
                                // clears what an earlier tree showed there.
                                tv_isclickable1_level_1.setText("0");
                                tv_userid1_level_1.setText("");
                                tv_username1_level_1.setText("");
                                user_image1_level_1.setImageResource(R.drawable.no_image);
                            }

                            if(!nodes.isEmpty()){
                                TreeViewNode noderight = nodes.pop();
                                // Mirror of the left slot, with "Right" as the required leg.
                                if (noderight.getStatus().equals("Active") && noderight.getLeg().equals("Right")) {
                                    user_image2_level_1.setImageResource(R.drawable.green);
                                } else {
                                    user_image2_level_1.setImageResource(R.drawable.red);
                                }

                                tv_userid2_level_1.setText(noderight.getUserid());
                                tv_username2_level_1.setText(noderight.getUsername());

                                tv_isclickable2_level_1.setText("1");
                            }
                            else {
                                // Same empty-slot reset as the left child.
                                tv_isclickable2_level_1.setText("0");
                                tv_userid2_level_1.setText("");
                                tv_username2_level_1.setText("");
                                user_image2_level_1.setImageResource(R.drawable.no_image);
                            }

                            // Level-two slot 1 takes the fourth pop and is checked against "Left",
                            // like the level-one left child.
                            if(!nodes.isEmpty()){
                                TreeViewNode lnode1 = nodes.pop();
                                if (lnode1.getStatus().equals("Active") && lnode1.getLeg().equals("Left")) {
                                    user_image1_level_2.setImageResource(R.drawable.green);
                                } else {
                                    user_image1_level_2.setImageResource(R.drawable.red);
                                }

                                tv_userid1_level_2.setText(lnode1.getUserid());
                                tv_username1_level_2.setText(lnode1.getUsername());

                                tv_isclickable1_level_2.setText("1");
                            }
                            else {
                                tv_isclickable1_level_2.setText("0");
                                tv_userid1_level_2.setText("");
                                tv_username1_level_2.setText("");
                                user_image1_level_2.setImageResource(R.drawable.no_image);
                            }

                            // Level-two slot 2 takes the fifth pop and is checked against "Right".
                            if(!nodes.isEmpty()){
                                TreeViewNode rnode1 = nodes.pop();
                                if (rnode1.getStatus().equals("Active") && rnode1.getLeg().equals("Right")) {
                                    user_image2_level_2.setImageResource(R.drawable.green);
                                } else {
                                    user_image2_level_2.setImageResource(R.drawable.red);
                                }

                                tv_userid2_level_2.setText(rnode1.getUserid());
                                tv_username2_level_2.setText(rnode1.getUsername());

                                tv_isclickable2_level_2.setText("1");
                            }
                            else {
                                tv_isclickable2_level_2.setText("0");
                                tv_userid2_level_2.setText("");
                                tv_username2_level_2.setText("");
                                user_image2_level_2.setImageResource(R.drawable.no_image);
                            }

                            // Level-two slot 3 takes the sixth pop; the required legs alternate
                            // Left, Right, Left, Right across the level-two slots.
                            if(!nodes.isEmpty()){
                                TreeViewNode lnode2 = nodes.pop();
                                if (lnode2.getStatus().equals("Active") && lnode2.getLeg().equals("Left")) {
                                    user_image3_level_2.setImageResource(R.drawable.green);
                                } else {
                                    user_image3_level_2.setImageResource(R.drawable.red);
                                }

                                tv_userid3_level_2.setText(lnode2.getUserid());
                                tv_username3_level_2.setText(lnode2.getUsername());

                                tv_isclickable3_level_2.setText("1");
                            }
                            else {
                                tv_isclickable3_level_2.setText("0");
                                tv_userid3_level_2.setText("");
                                tv_username3_level_2.setText("");
                                user_image3_level_2.setImageResource(R.drawable.no_image);
                            }

                            // Level-two slot 4 takes the seventh and last pop; nothing more is
                            // read from the stack after this.
                            if(!nodes.isEmpty()){
                                TreeViewNode rnode2 = nodes.pop();
                                if (rnode2.getStatus().equals("Active") && rnode2.getLeg().equals("Right")) {
                                    user_image4_level_2.setImageResource(R.drawable.green);
                                } else {
                                    user_image4_level_2.setImageResource(R.drawable.red);
                                }

                                tv_userid4_level_2.setText(rnode2.getUserid());
                                tv_username4_level_2.setText(rnode2.getUsername());

                                tv_isclickable4_level_2.setText("1");
                            }
                            else {
                                tv_isclickable4_level_2.setText("0");
                                tv_userid4_level_2.setText("");
                                tv_username4_level_2.setText("");
                                user_image4_level_2.setImageResource(R.drawable.no_image);
                            }
                        }

                        // Listeners are wired only after every slot's flag has been written,
                        // reading the flags back from their text views. Each filled card gets a
                        // fresh listener and each empty card has its listener removed, so a card
                        // filled in an earlier tree cannot be tapped once it is empty.
                        if(tv_isclickable1_level_0.getText().toString().equals("1")) {
                            cardView1_level_0.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reads the id when tapped rather than capturing it now, so
                                    // the id showing on the card at tap time is the one fetched.
                                    getTreeViewNodes(tv_userid1_level_0.getText().toString());
                                }
                            });
                        } else {
                            cardView1_level_0.setOnClickListener(null);
                        }

                        if(tv_isclickable1_level_1.getText().toString().equals("1")) {
                            cardView1_level_1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getTreeViewNodes(tv_userid1_level_1.getText().toString());
                                }
                            });
                        } else {
                            cardView1_level_1.setOnClickListener(null);
                        }

                        if(tv_isclickable2_level_1.getText().toString().equals("1")) {
                            cardView2_level_1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getTreeViewNodes(tv_userid2_level_1.getText().toString());
                                }
                            });
                        } else {
                            cardView2_level_1.setOnClickListener(null);
                        }

                        // Level-two cards follow the same pattern: tapping a grandchild makes it
                        // the new root, and its own children move up to level one.
                        if(tv_isclickable1_level_2.getText().toString().equals("1")) {
                            cardView1_level_2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getTreeViewNodes(tv_userid1_level_2.getText().toString());
                                }
                            });
                        } else {
                            cardView1_level_2.setOnClickListener(null);
                        }

                        if(tv_isclickable2_level_2.getText().toString().equals("1")) {
                            cardView2_level_2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getTreeViewNodes(tv_userid2_level_2.getText().toString());
                                }
                            });
                        } else {
                            cardView2_level_2.setOnClickListener(null);
                        }

                        if(tv_isclickable3_level_2.getText().toString().equals("1")) {
                            cardView3_level_2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getTreeViewNodes(tv_userid3_level_2.getText().toString());
                                }
                            });
                        } else {
                            cardView3_level_2.setOnClickListener(null);
                        }

                        if(tv_isclickable4_level_2.getText().toString().equals("1")) {
                            cardView4_level_2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getTreeViewNodes(tv_userid4_level_2.getText().toString());
                                }
                            });
                        } else {
                            cardView4_level_2.setOnClickListener(null);
                        }
                    }
                    else {
                        // Reached only for an empty list; no slot or listener is changed.
                        Toast.makeText(TreeViewActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Non-successful HTTP responses land here without the body being read.
                    Toast.makeText(TreeViewActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                // Dismissed after every path through onResponse, whether the tree was redrawn or a
                // toast was shown.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<DonwlineTeamNetworkModel>> call, Throwable t) {
                // Network or conversion failures show the throwable's message and leave the
                // current tree and listeners unchanged.
                Toast.makeText(TreeViewActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

}
