/*
 * Retrofit interface declaring the GET endpoints of a second service, together with the
 * OkHttpClient and Retrofit instance used to build it. Each method's relative path is resolved
 * against BASE_URL, and path parameters are filled in from the arguments. Gson turns each JSON
 * array reply into a List of the model type. An implementation comes from
 * retrofit.create(MyWebService.class).
 */
package com.obraro.Utils;

import com.obraro.NetworkModel.DashboardNetworkModel;
import com.obraro.NetworkModel.DonwlineTeamNetworkModel;
import com.obraro.NetworkModel.PurchaseReportNetworkModel;
import com.obraro.NetworkModel.UserLogin;
import com.obraro.model.DirectIncomeResponsemodel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MyWebService {
    String BASE_URL="https://api.service-two.example/";
    String FEED="posts";
    /**
     * Interface fields are implicitly static and final, so this client with 100-second connect and
     * read timeouts is a single instance for all users.
     */
    public OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .build();
    public static Retrofit retrofit=new Retrofit.Builder().baseUrl(BASE_URL).client(client).addConverterFactory(GsonConverterFactory.create()).build();

    @GET("UserLogin/{userid}/{password}")
    Call<List<UserLogin>>getUserLogin(@Path("userid")String userid,
                                      @Path("password") String password);


    /**
     * Example: getDashboardDetail("42") requests BASE_URL followed by GetUserDashboardDetail/42;
     * Retrofit URL-encodes path values.
     */
    @GET("GetUserDashboardDetail/{userid}")
    Call<List<DashboardNetworkModel>>getDashboardDetail(@Path("userid") String userid);

    @GET("GetPurchaseReport/{userid}")
    Call<List<PurchaseReportNetworkModel>>GetPurchaseReport(@Path("userid") String userid);

    @GET("GetDownlineTeam/{userid}/{sp}")
    Call<List<DonwlineTeamNetworkModel>>GetDownlineTeam(@Path("userid") String userid,
                                                         @Path("sp") String sp);

    @GET("GetTreeViewDetail/{userid}")
    Call<List<DonwlineTeamNetworkModel>>GetTreeViewDetail(@Path("userid") String userid);

    @GET("GetDirectIncomeReport")
    Call<List<DirectIncomeResponsemodel>>GetDirectIncome();


}
