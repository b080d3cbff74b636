/*
 * Signs a user in from a user-id and password form and switches to sign-up inside the host
 * activity's container. The login button checks both fields, then calls api.fetchData with the key
 * "userlogin" and a "UserLogin/<id>/<password>" path, and keeps the Dialog it returns. The reply
 * comes back through backgroundResult. A non-empty array stores the first entry's names in User
 * and replaces the activity with MainActivity, and an empty array shows an error toast. The dialog
 * field is only assigned by a login click, so the callback depends on a request having been
 * started first.
 */
package com.obraro;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.obraro.NetworkModel.UserLogin;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.MyWebService;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;

public class SignInFragment extends Fragment {
    private FrameLayout parentFrameLayout;
    private TextView tvSignUpNow;
    private EditText etUserId,etPassword;
    private Button btnLogin;
    private Dialog dialog;
    private MyWebService myWebService;
    private User user;
    public SignInFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_sign_in, container, false);
        etUserId=view.findViewById(R.id.et_SingInUserId);
        etPassword=view.findViewById(R.id.etSignInPassword);
        btnLogin=view.findViewById(R.id.btnSignInLogin);
        tvSignUpNow=view.findViewById(R.id.tvSignInRegisterNow);
        // The container is looked up in the host activity, not in this fragment's view, because
        // setFragment needs the id of the frame that holds this fragment.
        parentFrameLayout=getActivity().findViewById(R.id.registert_frameLayout);
        // The splash activities choose between MainActivity and RegisterActivity by calling
        // getName() on a User they create themselves.
        user=new User(getContext());
        myWebService = MyWebService.retrofit.create(MyWebService.class);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvSignUpNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFragment(new SignUpFragment());
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an exact empty string is rejected, so whitespace passes. The user id is
                // checked first, so with both fields empty only "Enter user id..!" shows.
                if(!etUserId.getText().toString().equals("")){
                    if(!etPassword.getText().toString().equals("")){
                        // Uri.encode keeps each value inside one path segment, so an id of "a/b"
                        // goes out as "a%2Fb" instead of adding a segment.
                        dialog=api.fetchData(getContext(),"userlogin","UserLogin/"+Uri.encode(etUserId.getText().toString())+"/"+Uri.encode(etPassword.getText().toString()),backgroundResult);
                    }else{
                        Toast.makeText(getContext(), "Enter password..!", Toast.LENGTH_SHORT).show();
                    }
                }else{

                    Toast.makeText(getContext(), "Enter user id..!", Toast.LENGTH_SHORT).show();
                }



            }
        });
    }
    private void setFragment(Fragment fragment){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Animations set on a transaction apply to the operations added after them, so this call
        // must come before replace.
        transaction.setCustomAnimations(R.anim.rotate,R.anim.out_rotate);
        // Nothing is added to the back stack, so Back does not return to this fragment.
        transaction.replace(parentFrameLayout.getId(),fragment);
        transaction.commit();
    }



    /**
     * Only the "userlogin" key is handled; a result with any other key leaves the dialog showing.
     */
    BackgroundResult backgroundResult=new BackgroundResult() {
        @Override
        public void result(resultData Data) {
            Gson gson=new Gson();
            if(Data.getKey().equals("userlogin")){
                // The reply must be a JSON array. Gson returns null for empty input, and that null
                // is handled next.
                UserLogin[] userLogins=gson.fromJson(Data.getData(),UserLogin[].class);
                if (userLogins == null) {
                    Toast.makeText(getContext(), "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }
                if(userLogins.length>0){
                    user.setName(userLogins[0].getUsername());
                    user.setUsername(userLogins[0].getUsername2());
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    getActivity().startActivity(intent);
                    // The host activity is finished so that Back from MainActivity does not return
                    // to sign-in.
                    getActivity().finish();

                }else{
                    Toast.makeText(getContext(), "Credential Incorrect..!", Toast.LENGTH_SHORT).show();
                }
                // This is reached for both a matched login and an empty array, but not for the
                // null case, which already returned.
                dialog.dismiss();
            }
        }
    };
}
