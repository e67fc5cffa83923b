/*
 * Declares the server endpoints as Retrofit methods: every one is a POST, and all but getIsZhibo
 * and getHome send their arguments as form fields named by @Field rather than by the Java
 * parameter. Each returns an RxJava 2 Observable that, with the synchronous call adapter both
 * shown builders install, runs the request on the subscribing thread once per subscription and
 * emits the decoded body or an error. All results but likeResource's arrive wrapped in
 * ResponseWrap. Paths resolve against the base URL of whichever Retrofit instance created the
 * proxy.
 */
package com.dranolor.toptodaytv.network;

import com.dranolor.toptodaytv.bean.AudioNewDetail;
import com.dranolor.toptodaytv.bean.JJLDOrderInfoBean;
import com.dranolor.toptodaytv.bean.LeDaoBean;
import com.dranolor.toptodaytv.bean.LeDaoBookAll;
import com.dranolor.toptodaytv.bean.LikeResource;
import com.dranolor.toptodaytv.bean.NewFreeAudioListBean;
import com.dranolor.toptodaytv.bean.NewHomeBean;
import com.dranolor.toptodaytv.bean.NewLikeBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SearchBean;
import com.dranolor.toptodaytv.bean.SearchDataV2;
import com.dranolor.toptodaytv.bean.SeriesDetail;
import com.dranolor.toptodaytv.bean.SeriesList;
import com.dranolor.toptodaytv.bean.TopAudioDetail;
import com.dranolor.toptodaytv.bean.UserData;
import com.dranolor.toptodaytv.bean.UserLevel;
import com.dranolor.toptodaytv.bean.ZhiBoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RequestService {


    @FormUrlEncoded
    @POST("user/phoneUserLogin")
    Observable<ResponseWrap<UserData>> phoneUserLogin_V2(@Field("phone_num") String phoneNum,
                                                         @Field("password") String password);

    /**
     * Returns the same ResponseWrap<SeriesList> type that EncyclopediaView.showData accepts, so a
     * result can be passed straight through.
     */
    @FormUrlEncoded
    @POST("resource/getSeriesList")
    Observable<ResponseWrap<SeriesList>> getSeriesList_V(@Field("page") int page,
                                                         @Field("pageSize") int pageSize);

    /**
     * Same NewLikeBean result as getLikeCountAndStatus below, but this one pages with page and
     * pageSize instead of naming a single item by type_id.
     */
    @FormUrlEncoded
    @POST("resource/getlikeData")
    Observable<ResponseWrap<NewLikeBean>> getlikeData(@Field("type") int type,
                                                      @Field("token") String token,
                                                      @Field("page") int page,
                                                      @Field("pageSize") int pageSize);

    /*
        wxLogin
     */
    @FormUrlEncoded
    @POST("user/loginByOpenId")
    Observable<ResponseWrap<UserData>> loginByWx_V2(@Field("open_id") String openId,
                                                    @Field("unionid") String unionId,
                                                    @Field("nick_name") String nickName,
                                                    @Field("header_url") String headerUrl,
                                                    @Field("sex") String sex);

    /*
    视频详情
     */
    @FormUrlEncoded
    @POST("audio/getAudioDetailByid")
    Observable<ResponseWrap<TopAudioDetail>> getNewAudioDetailById(@Field("id") String id);

    //根据用户类型 获取会员id  金椒乐道 用户类型
    @FormUrlEncoded
    @POST("user/getOrderInfoByTypeAndUserId")
    Observable<ResponseWrap<JJLDOrderInfoBean>> getOrderInfoByTypeAndUserId(@Field("token") String token,
                                                                            @Field("type") int type);

    /* search */
    @FormUrlEncoded
    @POST("/app/resource/searchRes")
    Observable<ResponseWrap<SearchBean>> searchRes(@Field("key_word") String key_word);

    /*
   乐道一本通id获取列表
    */
    @FormUrlEncoded
    @POST("homePageData/getLeDaoBookListById")
    Observable<ResponseWrap<LeDaoBean.DataBean>>getLeDaoList(@Field("id")String id,
                                                         @Field("user_id")String userId);


    /*
      乐道一本通
   */
    @FormUrlEncoded
    @POST("homePageData/getLeDaoBookList")
    Observable<ResponseWrap<LeDaoBookAll>> getLeDaoBookAll(@Field("page") int page,
                                                           @Field("pageSize") int pageSize);
    /*
  专题列表数据
    */
    @FormUrlEncoded
    @POST("resource/getItemAudioListById")
    Observable<ResponseWrap<AudioNewDetail>> getItemAudioListById(@Field("id") String id,
                                                                  @Field("page") int page);

    @POST("homePageData/getIosCheckEditManage")
    Observable<ResponseWrap<ZhiBoBean>> getIsZhibo();

    /**
     * Also sent with an empty body. The fixed Cache-Control header lets an OkHttp Cache, if the
     * client has one, answer with a stored response up to 90 seconds old; the result type matches
     * LiveBroadcastView.gainData.
     */
    @Headers({"Cache-Control: max-age=90"})
    @POST("homePageData/getHomeData")
    Observable<ResponseWrap<NewHomeBean>> getHome();

    /*
 喜欢
  */
    @FormUrlEncoded
    @POST("resource/likeResource")
    Observable<LikeResource> likeResource(@Field("type") int type,
                                                                     @Field("token") String token,
                                                                     @Field("type_id") int typeId);

    //新的喜欢状态的获取
    @FormUrlEncoded
    @POST("resource/getResourceLikeCount")
    Observable<ResponseWrap<NewLikeBean>> getLikeCountAndStatus(@Field("type") int type,
                                                                @Field("token") String token,
                                                                @Field("type_id") int typeId);

    @FormUrlEncoded
    @POST("homePageData/getFreeAudioList")
    Observable<ResponseWrap<NewFreeAudioListBean>> getNewFreeAudioList(@Field("page") int pageNum, @Field("pageSize") int pageSize);


    //获取用户身份
    @FormUrlEncoded
    @POST("user/getUserIdentity")
    Observable<ResponseWrap<UserLevel>> getUserType_V2(@Field("token") String token,
                                                    @Field("user_id") String user_id);
    /**
     * Takes the same token and user_id as getUserType_V2 but posts to app/user/GetUserIdentity and
     * adds a 90-second Cache-Control header.
     */
    @FormUrlEncoded
    @Headers({"Cache-Control: max-age=90"})
    @POST("app/user/GetUserIdentity")
    Observable<ResponseWrap<UserLevel>> getUserType(@Field("token") String token,
                                                    @Field("user_id") String user_id);

    /**
     * This posts to resource/searchRes relative to the base URL, while searchRes above uses the
     * leading-slash path /app/resource/searchRes, which Retrofit resolves from the host root,
     * dropping any path in the base URL. The result type matches SearchView.showData.
     */
    @FormUrlEncoded
    @POST("resource/searchRes")
    Observable<ResponseWrap<SearchDataV2>> searchRes_V2(@Field("key_word") String key_word,
                                                        @Field("page") int page,
                                                        @Field("pageSize") int pageSize);


    /*
  专题列表数据
    */
    @FormUrlEncoded
    @POST("resource/getSeriesListById")
    Observable<ResponseWrap<SeriesDetail>> getSeriesListById_V(@Field("id") String id,
                                                               @Field("token") String token,
                                                               @Field("page") int page,
                                                               @Field("pageSize") int pageSize);
    /**
     * Posts to the same path as getItemAudioListById with one extra role_id field; since Retrofit
     * omits null fields, a null role_id yields exactly the getItemAudioListById request.
     */
    @FormUrlEncoded
    @POST("resource/getItemAudioListById")
    Observable<ResponseWrap<AudioNewDetail>> getEnterpriseItemAudioListById(@Field("id") String id,
                                                                  @Field("page") int page,
                                                                            @Field("role_id") String role_id);




}
