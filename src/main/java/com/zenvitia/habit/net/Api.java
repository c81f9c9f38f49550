/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit generates the
 * implementation, and each method returns an unstarted Call that the caller runs once, either
 * blocking with execute or asynchronously with enqueue. Every request is a POST to index.php.
 * Nearly all name their target through m and a query parameters fixed in the path and send the
 * caller's Map as form-encoded body fields, while four take prebuilt multipart parts instead.
 * Responses are mostly decoded into the BaseEntity envelope with the payload type declared per
 * method, and two return the raw ResponseBody. Several URLs are declared more than once with
 * different payload types, so the method chosen, not the URL, decides how a response is parsed.
 */
package com.zenvitia.habit.net;

import com.zenvitia.habit.add.bean.ClassLikeCommentBean;
import com.zenvitia.habit.add.bean.clas.BangdanBean;
import com.zenvitia.habit.add.bean.clas.ClassDongtaiDetailBean;
import com.zenvitia.habit.add.bean.clas.ClassIndexBean;
import com.zenvitia.habit.add.bean.clas.FamilyRoleBean;
import com.zenvitia.habit.add.bean.clas.SearchClassInfo;
import com.zenvitia.habit.add.bean.login.LoginUserInfo;
import com.zenvitia.habit.add.bean.login.ProtocolBean;
import com.zenvitia.habit.add.bean.login.SplashADInfo;
import com.zenvitia.habit.add.bean.login.UserInfoBean;
import com.zenvitia.habit.bean.ACTIVITY_AWARD_KEYWORD;
import com.zenvitia.habit.bean.ActivityBean;
import com.zenvitia.habit.bean.ActivityClassifyBean;
import com.zenvitia.habit.bean.ActivityDetailBean;
import com.zenvitia.habit.bean.ActivityDetailBeanNew;
import com.zenvitia.habit.bean.ActivityNoticeBean;
import com.zenvitia.habit.bean.ActivityRemindBean;
import com.zenvitia.habit.bean.AddChildBean;
import com.zenvitia.habit.bean.AddressInfoBean;
import com.zenvitia.habit.bean.AgreementBean;
import com.zenvitia.habit.bean.AlbumClassBean;
import com.zenvitia.habit.bean.AlbumDescBean;
import com.zenvitia.habit.bean.AlbumListBean;
import com.zenvitia.habit.bean.BDInfoBean;
import com.zenvitia.habit.bean.BandDanBaseInfo;
import com.zenvitia.habit.bean.Bangdan;
import com.zenvitia.habit.bean.BangdanInfoBean;
import com.zenvitia.habit.bean.BannerBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ChallengeActivityBean;
import com.zenvitia.habit.bean.ChildXiaogongjuBean;
import com.zenvitia.habit.bean.CircleDetailBean;
import com.zenvitia.habit.bean.CircleMain;
import com.zenvitia.habit.bean.CircleMember;
import com.zenvitia.habit.bean.CirclreIntroduce;
import com.zenvitia.habit.bean.ClassAlbmResponseBean;
import com.zenvitia.habit.bean.ClassBillboardBean;
import com.zenvitia.habit.bean.ClassGradeBean;
import com.zenvitia.habit.bean.ClassListBean;
import com.zenvitia.habit.bean.ClassMenberBean;
import com.zenvitia.habit.bean.ClassMenberResponseBean;
import com.zenvitia.habit.bean.ClassNoticeBean;
import com.zenvitia.habit.bean.ClassPayInfo;
import com.zenvitia.habit.bean.ClassPaySuccessInfo;
import com.zenvitia.habit.bean.ClassRewardResponseBean;
import com.zenvitia.habit.bean.ClassScanBean;
import com.zenvitia.habit.bean.CollectArticleResultBean;
import com.zenvitia.habit.bean.CommentListBean;
import com.zenvitia.habit.bean.ContactsDetailBean;
import com.zenvitia.habit.bean.ContactsResultBean;
import com.zenvitia.habit.bean.DianPingBean;
import com.zenvitia.habit.bean.EveryDayPracticeAllBean;
import com.zenvitia.habit.bean.EveryDayPracticeResultBean;
import com.zenvitia.habit.bean.EveryDayPracticeResultListBean;
import com.zenvitia.habit.bean.FaXianMainArticalBean;
import com.zenvitia.habit.bean.FamilyAwardInfo;
import com.zenvitia.habit.bean.FamilyListBean;
import com.zenvitia.habit.bean.FansResponseBean;
import com.zenvitia.habit.bean.FaxianArticleBean;
import com.zenvitia.habit.bean.FaxianDataBean;
import com.zenvitia.habit.bean.FaxianDetailBean;
import com.zenvitia.habit.bean.ForgetPwdBean;
import com.zenvitia.habit.bean.GrowVideoIndexBean;
import com.zenvitia.habit.bean.GrowVideoOtherBean;
import com.zenvitia.habit.bean.HabitBean;
import com.zenvitia.habit.bean.HabitClassItem;
import com.zenvitia.habit.bean.HabitSettingBean;
import com.zenvitia.habit.bean.HabitTag;
import com.zenvitia.habit.bean.HabitTree;
import com.zenvitia.habit.bean.HabitfragmentBean;
import com.zenvitia.habit.bean.JifenNameBean;
import com.zenvitia.habit.bean.KaoqinCenterCalendarBean;
import com.zenvitia.habit.bean.KaoqinDetailBean;
import com.zenvitia.habit.bean.KaoqinLeaveBean;
import com.zenvitia.habit.bean.KaoqinReceiverBean;
import com.zenvitia.habit.bean.KaoqinTimeCardBean;
import com.zenvitia.habit.bean.KidConfirmResultBean;
import com.zenvitia.habit.bean.KidInfo;
import com.zenvitia.habit.bean.LoginResponseBean;
import com.zenvitia.habit.bean.MaximBean;
import com.zenvitia.habit.bean.MemberPayBean;
import com.zenvitia.habit.bean.MyCircleListBean;
import com.zenvitia.habit.bean.MyWalletBean;
import com.zenvitia.habit.bean.NewVersionInfo;
import com.zenvitia.habit.bean.News;
import com.zenvitia.habit.bean.NewsDetail;
import com.zenvitia.habit.bean.NoticeInfo;
import com.zenvitia.habit.bean.OrderInfo;
import com.zenvitia.habit.bean.OrderInfoDetailBean;
import com.zenvitia.habit.bean.OtherUserResponseBean;
import com.zenvitia.habit.bean.ParentConfirmBean;
import com.zenvitia.habit.bean.ParentReturnPage;
import com.zenvitia.habit.bean.PersonCenter;
import com.zenvitia.habit.bean.RegisterBean;
import com.zenvitia.habit.bean.RegisterReturnValue;
import com.zenvitia.habit.bean.RewardCommentResponseBean;
import com.zenvitia.habit.bean.SchoolsBean;
import com.zenvitia.habit.bean.SetHabitCallBackBean;
import com.zenvitia.habit.bean.ShopBackInfoBean;
import com.zenvitia.habit.bean.ShopBackInfoBean1;
import com.zenvitia.habit.bean.ShopBean;
import com.zenvitia.habit.bean.ShopDescBean;
import com.zenvitia.habit.bean.SplashBean;
import com.zenvitia.habit.bean.UserClassBean;
import com.zenvitia.habit.bean.UserInfo;
import com.zenvitia.habit.bean.VideoCourseQuestionBean;
import com.zenvitia.habit.bean.VipStatusBean;
import com.zenvitia.habit.bean.WeekBDBaseInfo;
import com.zenvitia.habit.bean.WeekBDTJInfoBean;
import com.zenvitia.habit.bean.WetherBean;
import com.zenvitia.habit.bean.jrdpBean;
import com.zenvitia.habit.ui.gongyu.bean.GYDPListBean;
import com.zenvitia.habit.ui.gongyu.bean.GYMailListBean;
import com.zenvitia.habit.ui.kaoqin.KaoqinLeaveAddActicity;
import com.zenvitia.habit.ui.kaoqin.KaoqinReceiverSettingActicity;
import com.zenvitia.habit.view.BarrageViewBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Request function list
 */
public interface Api {

    /**
     * Each map entry becomes one body field, with its value turned into a string by the
     * converter's string conversion (toString by default). Retrofit rejects a null key or null
     * value with an IllegalArgumentException when the request is built. A Call runs once: a second
     * execute or enqueue throws IllegalStateException, so use clone to retry.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewLogin&a=login")
    Call<BaseEntity<LoginResponseBean>> Login(@FieldMap Map<String, Object> map);

    /**
     * Decodes the same LoginResponseBean as Login but posts to m=Public&a=index. Callers can parse
     * either result the same way even though the server targets differ.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Public&a=index")
    Call<BaseEntity<LoginResponseBean>> Login2(@FieldMap Map<String, Object> map);

    /**
     * Shares m=Index&a=index2 with Splash. This one binds the payload to SplashADInfo and Splash
     * binds it to SplashBean, so the method called fixes the shape expected from that one
     * response.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Index&a=index2")
    Call<BaseEntity<SplashADInfo>> getADInfo(@FieldMap Map<String, Object> map);

    /**
     * Same route as CircleMainNew, but here the payload is one CircleMain object rather than a
     * list. The server's data must match whichever shape the chosen method declares, or the
     * converter cannot decode it.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=index")
    Call<BaseEntity<CircleMain>> CircleMain(@FieldMap Map<String, Object> map);

    /**
     * Expects a list of the DEVELOPLISTBean type nested in ClassIndexBean from the route
     * CircleMain also uses. Its name differs from circleMainNew only in letter case, and that
     * method targets circleIndex instead.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=index")
    Call<BaseEntity<List<ClassIndexBean.DEVELOPLISTBean>>> CircleMainNew(@FieldMap Map<String, Object> map);

    /**
     * Posts to the same NewTeacher circleMemberNew route as classMenber but binds the data to
     * ContactsResultBean instead of ClassMenberResponseBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=circleMemberNew")
    Call<BaseEntity<ContactsResultBean>> newClassMenber(@FieldMap Map<String, Object> map);

    /**
     * RemenDongtai and WoGZDongtai decode lists of the same DevelopListBean nested in CircleMain.
     * Changing that nested class changes both feeds, and the element type also differs from the
     * one CircleMainNew uses.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=hotDevelop")
    Call<BaseEntity<List<CircleMain.DevelopListBean>>> RemenDongtai(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=followDevelop")
    Call<BaseEntity<List<CircleMain.DevelopListBean>>> WoGZDongtai(@FieldMap Map<String, Object> map);

    /**
     * Payloads declared as Object are not bound to any model class. Whatever the data field holds
     * stays in the converter's generic form, and only the BaseEntity envelope is typed.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=developComment")
    Call<BaseEntity<Object>> Pinglun(@FieldMap Map<String, Object> map);

    /**
     * A write action under m=Circle with an untyped payload. The server reads the topic content
     * entirely from the form fields in the map.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=sendTopic")
    Call<BaseEntity<Object>> sendTopic(@FieldMap Map<String, Object> map);

    /**
     * Decodes a single CircleMember object for the member list, unlike the NewTeacher member
     * routes used by newClassMenber and classMenber.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=circleMember")
    Call<BaseEntity<CircleMember>> CircleFriendList(@FieldMap Map<String, Object> map);

    /**
     * The payload is a list of HabitTag elements, so an empty data array yields an empty list
     * rather than a missing object.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=circleHabits")
    Call<BaseEntity<List<HabitTag>>> HabitList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=createCircle")
    Call<BaseEntity<Object>> CreateCircle(@FieldMap Map<String, Object> map);

    /**
     * CircleDetail (circleDesc) and CircleIntroduce (circleIntroduce) use separate routes and
     * separate models. The CirclreIntroduce class name is spelled as declared.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=circleDesc")
    Call<BaseEntity<CircleDetailBean>> CircleDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=circleIntroduce")
    Call<BaseEntity<CirclreIntroduce>> CircleIntroduce(@FieldMap Map<String, Object> map);

    /**
     * MyCircleList, getCircleSearch and moreCircle all decode lists of MyCircleListBean from three
     * routes, so that model has to cover all three responses.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=myCircle")
    Call<BaseEntity<List<MyCircleListBean>>> MyCircleList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=followUser")
    Call<BaseEntity<Object>> GuanZhu(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=developLike")
    Call<BaseEntity<Object>> DianZan(@FieldMap Map<String, Object> map);

    /**
     * Decodes the Bangdan model from habitRanking. The ranking-list and ranking-order routes below
     * use different models.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=habitRanking")
    Call<BaseEntity<Bangdan>> BangDan(@FieldMap Map<String, Object> map);

    /**
     * Lives under m=Find even though its name mentions collections. It decodes
     * CollectArticleResultBean, a wrapper object rather than a bare list.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=newMyCollection")
    Call<BaseEntity<CollectArticleResultBean>> getArticleCollectionList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=searchCircle")
    Call<BaseEntity<List<MyCircleListBean>>> getCircleSearch(@FieldMap Map<String, Object> map);

    /**
     * The payload type is ACTIVITY_AWARD_KEYWORD, named as it stands, returned by the
     * activityCircleDevelop action.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=activityCircleDevelop")
    Call<BaseEntity<ACTIVITY_AWARD_KEYWORD>> activityCircleDevelop(@FieldMap Map<String, Object> map);

    /**
     * Declared with the raw BaseEntity type, so the converter gets no type argument for the
     * payload. Callers must use it raw, and assigning it to a parameterized BaseEntity gives an
     * unchecked warning.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=circleSet")
    Call<BaseEntity> setCircle(@FieldMap Map<String, Object> map);

    /**
     * habitRankingList and habitRankingList1 share an action name but sit under different m values
     * (Change versus Circle) and decode different elements, BDInfoBean versus BangdanInfoBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=habitRankingList")
    Call<BaseEntity<List<BDInfoBean>>> habitRankingList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=habitRankingList")
    Call<BaseEntity<List<BangdanInfoBean>>> habitRankingList1(@FieldMap Map<String, Object> map);

    /**
     * Decodes a single BandDanBaseInfo, the same model activityRankingOrder uses, so both order
     * routes share one class.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=habitRankingOrder")
    Call<BaseEntity<BandDanBaseInfo>> habitRankingOrder(@FieldMap Map<String, Object> map);

    /**
     * joinPublicCircle posts to joinCircle and joinPrivateCirclee posts to applyJoinCircle. The
     * caller decides which one applies, and both return the raw envelope.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=joinCircle")
    Call<BaseEntity> joinPublicCircle(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=applyJoinCircle")
    Call<BaseEntity> joinPrivateCirclee(@FieldMap Map<String, Object> map);

    /**
     * Same route as newClassMenber, typed as ClassMenberResponseBean. The two methods must agree
     * with the one server response they both read.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=circleMemberNew")
    Call<BaseEntity<ClassMenberResponseBean>> classMenber(@FieldMap Map<String, Object> map);

    /**
     * Posts to checkApply with an untyped payload. The decision values travel only in the form
     * fields.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=checkApply")
    Call<BaseEntity<Object>> CheckApply(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=cancelFollow")
    Call<BaseEntity<Object>> CancleGuanZhu(@FieldMap Map<String, Object> map);

    /**
     * The list half of the activity ranking pair. It reuses BangdanInfoBean, the element type of
     * habitRankingList1.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=activityRankingList")
    Call<BaseEntity<List<BangdanInfoBean>>> activityRankingList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=activityRankingOrder")
    Call<BaseEntity<BandDanBaseInfo>> activityRankingOrder(@FieldMap Map<String, Object> map);

    /**
     * GaojiSearch posts to the action spelled seniroSearch. It returns FaxianArticleBean elements,
     * the same type KnowledgeLib and typeFindList decode.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=seniroSearch")
    Call<BaseEntity<List<FaxianArticleBean>>> GaojiSearch(@FieldMap Map<String, Object> map);

    /**
     * The payload is a plain list of strings, with no per-item wrapper object.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=hotSearch")
    Call<BaseEntity<List<String>>> ReMenSearch(@FieldMap Map<String, Object> map);

    /**
     * Decodes one FaXianMainArticalBean object, whereas findIndex below returns FaxianDataBean
     * from a different Find action.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=findList")
    Call<BaseEntity<FaXianMainArticalBean>> FaxianMainList(@FieldMap Map<String, Object> map);

    /**
     * FaxianSouCang, FaxianDianZan and FaxianPingLunDz are untyped write actions under m=Find.
     * Only the form fields differ in what they send.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=findCollection")
    Call<BaseEntity<Object>> FaxianSouCang(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Find&a=findLike")
    Call<BaseEntity<Object>> FaxianDianZan(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Find&a=commentLike")
    Call<BaseEntity<Object>> FaxianPingLunDz(@FieldMap Map<String, Object> map);

    /**
     * Detail route for one Find item, decoded into FaxianDetailBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=findDesc")
    Call<BaseEntity<FaxianDetailBean>> FaxianDetail(@FieldMap Map<String, Object> map);

    /**
     * Decodes WetherBean, spelled as declared. The request parameters come wholly from the
     * caller's map.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Index&a=cityWeather")
    Call<BaseEntity<WetherBean>> cityWeather(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Index&a=proverbs")
    Call<BaseEntity<MaximBean>> getMaxim(@FieldMap Map<String, Object> map);

    /**
     * Returns a list of BannerBean from Find's adList action, separate from the splash routes
     * under m=Index.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=adList")
    Call<BaseEntity<List<BannerBean>>> adList(@FieldMap Map<String, Object> map);

    /**
     * Shares the Student StudentCoEducation route with getTeacherGYDianPingList. Here the payload
     * is one EveryDayPracticeAllBean, and there it is a list of DianPingBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Student&a=StudentCoEducation")
    Call<BaseEntity<EveryDayPracticeAllBean>> StudentCoEducation(@FieldMap Map<String, Object> map);

    /**
     * MyHabitMain3, MyHabitMain and MyHabitMain2 all decode HabitfragmentBean, from NewHabit
     * habitsIndex2, Habit habitsIndex and Student habitTrees. That model must decode all three
     * responses.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewHabit&a=habitsIndex2")
    Call<BaseEntity<HabitfragmentBean>> MyHabitMain3(@FieldMap Map<String, Object> map);

    /**
     * Decodes PersonCenter from NewUser userIndex. The password and phone changes below use the
     * NewUser actions ending in 2.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewUser&a=userIndex")
    Call<BaseEntity<PersonCenter>> MyPersonCenter(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=NewUser&a=changePassword2")
    Call<BaseEntity<Object>> ChangeLoginPwd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=NewUser&a=changePhone2")
    Call<BaseEntity<Object>> ChangePhone(@FieldMap Map<String, Object> map);

    /**
     * ChangePayPwd updates the pay password through payPassword2, while checkPayPwd verifies one
     * through the separate Money checkPassword route.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewUser&a=payPassword2")
    Call<BaseEntity<Object>> ChangePayPwd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=User&a=integralGrade")
    Call<BaseEntity<JifenNameBean>> JifenName(@FieldMap Map<String, Object> map);

    /**
     * The payload is a boxed Integer. If it arrives null, unboxing it into an int throws a
     * NullPointerException, so check it before use.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=messageRemind")
    Call<BaseEntity<Integer>> getUnReadCount(@FieldMap Map<String, Object> map);

    /**
     * getRegisterAgreementn and getProtocol both post to User fileContent but decode AgreementBean
     * and ProtocolBean. Which document comes back depends on the fields the caller puts in the
     * map.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=fileContent")
    Call<BaseEntity<AgreementBean>> getRegisterAgreementn(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=User&a=fileContent")
    Call<BaseEntity<ProtocolBean>> getProtocol(@FieldMap Map<String, Object> map);

    /**
     * The method is named KidInfo, the same as its payload class. Inside the interface the simple
     * name still refers to the imported type in the generic argument.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=personInfo")
    Call<BaseEntity<KidInfo>> KidInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=User&a=messageList")
    Call<BaseEntity<List<News>>> NewsList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=User&a=messageDetail")
    Call<BaseEntity<NewsDetail>> NewsDetail(@FieldMap Map<String, Object> map);

    /**
     * Untyped delete of messages. The scope of what is removed is set by the form fields sent.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=messageDelete")
    Call<BaseEntity<Object>> DeleteAllMessage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=User&a=feedback")
    Call<BaseEntity<Object>> FeedBack(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Habit&a=setHabit")
    Call<BaseEntity<Object>> ChangeHabit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Habit&a=deleteHabit")
    Call<BaseEntity<Object>> DeleteHabit(@FieldMap Map<String, Object> map);

    /**
     * GetHabitSetting reads setHabitpage into HabitSettingBean, and ChangeHabit posts to setHabit.
     * receiveRed also decodes HabitSettingBean from another route.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Habit&a=setHabitpage")
    Call<BaseEntity<HabitSettingBean>> GetHabitSetting(@FieldMap Map<String, Object> map);

    /**
     * Same Login getcode route as getCode, which types the payload as String. This declaration
     * leaves it as Object.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=getcode")
    Call<BaseEntity<Object>> getYanzhengCode(@FieldMap Map<String, Object> map);

    /**
     * Register posts to NewLogin register and decodes RegisterReturnValue, while register below
     * uses Login register and RegisterBean. The two methods differ only in the case of their first
     * letter.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewLogin&a=register")
    Call<BaseEntity<RegisterReturnValue>> Register(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Login&a=setInfo")
    Call<BaseEntity<Object>> ChangeInfo(@FieldMap Map<String, Object> map);

    /**
     * Leave submission under m=Work. kaoqinGetLeaveTimeList, declared next, supplies the
     * selectable times from timeList.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=submitLeave")
    Call<BaseEntity<Object>> kaoqinLeaveAdd(@FieldMap Map<String, Object> map);

    /**
     * The element type is nested inside the leave-request activity class, so this network
     * interface depends on that UI class and changes with it.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=timeList")
    Call<BaseEntity<List<KaoqinLeaveAddActicity.Time>>> kaoqinGetLeaveTimeList(@FieldMap Map<String, Object> map);

    /**
     * Decodes a calendar model from workCalendar. The time-card and receiver routes below are
     * separate Work actions with their own models.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=workCalendar")
    Call<BaseEntity<KaoqinCenterCalendarBean>> kaoqinGetCalendarData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Work&a=workCardList")
    Call<BaseEntity<KaoqinTimeCardBean>> kaoqinTimeCardManage(@FieldMap Map<String, Object> map);

    /**
     * kaoqinTimeCardBind and kaoqinTimeCardUnbind post to addCardNo and deleteCard, and
     * kaoqinTimeCardManage lists cards through workCardList.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=addCardNo")
    Call<BaseEntity<Object>> kaoqinTimeCardBind(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Work&a=deleteCard")
    Call<BaseEntity<Object>> kaoqinTimeCardUnbind(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Work&a=addSurrogate")
    Call<BaseEntity<Object>> kaoqinReceiverAdd(@FieldMap Map<String, Object> map);

    /**
     * The role list's element type is nested inside the receiver-settings activity, so this
     * interface depends on that UI class as well.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=surrogateRoleList")
    Call<BaseEntity<List<KaoqinReceiverSettingActicity.RoleInfo>>> kaoqinReceiverRoleList(@FieldMap Map<String, Object> map);

    /**
     * kaoqinReceiverManage lists through surrogateList into KaoqinReceiverBean. The add, delete
     * and update calls around it are untyped writes.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=surrogateList")
    Call<BaseEntity<KaoqinReceiverBean>> kaoqinReceiverManage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Work&a=deleteSurrogate")
    Call<BaseEntity<Object>> kaoqinReceiverDelete(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Work&a=updateSurrogate")
    Call<BaseEntity<Object>> kaoqinReceiverUpdate(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Work&a=attendDesc")
    Call<BaseEntity<KaoqinDetailBean>> kaoqinDetail(@FieldMap Map<String, Object> map);

    /**
     * Returns a list of KaoqinLeaveBean from childrenLeaveList, separate from the single detail
     * object kaoqinDetail decodes.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Work&a=childrenLeaveList")
    Call<BaseEntity<List<KaoqinLeaveBean>>> kaoqinLeaveList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Habit&a=habitsIndex")
    Call<BaseEntity<HabitfragmentBean>> MyHabitMain(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Student&a=habitTrees")
    Call<BaseEntity<HabitfragmentBean>> MyHabitMain2(@FieldMap Map<String, Object> map);

    /**
     * Decodes EveryDayPracticeResultListBean. developIndex and developSummary under m=Student use
     * the related result and all-practice models.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Student&a=dayHabitList")
    Call<BaseEntity<EveryDayPracticeResultListBean>> dayHabitList(@FieldMap Map<String, Object> map);

    /**
     * JoinHabit (Habit joinHabit) and newJoinHabit (NewHabit newJoinHabit) both decode
     * SetHabitCallBackBean, so one callback model serves both routes.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Habit&a=joinHabit")
    Call<BaseEntity<SetHabitCallBackBean>> JoinHabit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=NewHabit&a=newJoinHabit")
    Call<BaseEntity<SetHabitCallBackBean>> newJoinHabit(@FieldMap Map<String, Object> map);

    /**
     * ParentConfirmPwd, ParentConfirm and ParentConfirm2 all decode ParentConfirmBean, although
     * they hit three different routes.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Habit&a=confirmPassword")
    Call<BaseEntity<ParentConfirmBean>> ParentConfirmPwd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Login&a=setConfirmPwd")
    Call<BaseEntity<Object>> SetParentPwd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Habit&a=habitTrees")
    Call<BaseEntity<List<HabitTree>>> HabitTrees(@FieldMap Map<String, Object> map);

    @Multipart
    @POST("/index.php?m=Habit&a=fastConfirm")
    Call<BaseEntity<ParentConfirmBean>> ParentConfirm(@Part List<MultipartBody.Part> parts);

    /**
     * Form-encoded counterpart under NewHabit fastConfirm2. It sends fields instead of multipart
     * parts and decodes the same ParentConfirmBean as ParentConfirm.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewHabit&a=fastConfirm2")
    Call<BaseEntity<ParentConfirmBean>> ParentConfirm2(@FieldMap Map<String, Object> map);

    /**
     * updateUser (childrenInfo) and addChild (followBaby) both decode AddChildBean from different
     * NewUser actions.
     */
    @FormUrlEncoded
    @POST("/index.php?m=NewUser&a=childrenInfo")
    Call<BaseEntity<AddChildBean>> updateUser(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=NewUser&a=followBaby")
    Call<BaseEntity<AddChildBean>> addChild(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=parentReturnPage")
    Call<BaseEntity<ParentReturnPage>> parentReturnPage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Student&a=addSchool")
    Call<BaseEntity<Object>> inviteSchool(@FieldMap Map<String, Object> map);

    /**
     * HabitClassList returns HabitClassItem elements from habitsList, while HabitClass below
     * returns HabitBean from classList under the same module.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Habit&a=habitsList")
    Call<BaseEntity<List<HabitClassItem>>> HabitClassList(@FieldMap Map<String, Object> map);


    /**
     * Same Circle developDesc route as newDongtaiDetailAlbm. This one binds the nested
     * DEVELOPLISTBean and that one binds ClassDongtaiDetailBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=developDesc")
    Call<BaseEntity<ClassIndexBean.DEVELOPLISTBean>> newDongtaiDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=moreCircle")
    Call<BaseEntity<List<MyCircleListBean>>> moreCircle(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=feedbackCircle")
    Call<BaseEntity<Object>> postFeedBackCircle(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=officialDevelop")
    Call<BaseEntity<List<ClassIndexBean.DEVELOPLISTBean>>> getGuanFangDynamic(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Activity&a=signUpActivity")
    Call<BaseEntity<Object>> signUpActivity(@FieldMap Map<String, Object> map);

    /**
     * getActivityDetail decodes ActivityDetailBean from activityDesc, and activityDetail below
     * decodes ActivityDetailBeanNew from activityContent.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Activity&a=activityDesc")
    Call<BaseEntity<ActivityDetailBean>> getActivityDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Activity&a=challengeActivity")
    Call<BaseEntity<ChallengeActivityBean>> challengeActivity(@FieldMap Map<String, Object> map);

    /**
     * getActivityHome and getTakepartActivity both return ActivityClassifyBean lists, from the
     * index and myActivity actions.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Activity&a=index")
    Call<BaseEntity<List<ActivityClassifyBean>>> getActivityHome(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Activity&a=myActivity")
    Call<BaseEntity<List<ActivityClassifyBean>>> getTakepartActivity(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Activity&a=moreList")
    Call<BaseEntity<List<ActivityBean>>> getMoreActivityByType(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Student&a=joinClass2")
    Call<BaseEntity<Object>> applyClass(@FieldMap Map<String, Object> map);

    /**
     * Decodes one SearchClassInfo object rather than a list, from Student searchClass.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Student&a=searchClass")
    Call<BaseEntity<SearchClassInfo>> searchClass(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=commentTeacher")
    Call<BaseEntity<Object>> commentTeacher(@FieldMap Map<String, Object> map);

    /**
     * classNotices returns a list of ClassNoticeBean, and noticeDetail returns one
     * ClassNoticeBean, so the list and detail views share a model.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=classNotices")
    Call<BaseEntity<List<ClassNoticeBean>>> classNotices(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=noticeDetail")
    Call<BaseEntity<ClassNoticeBean>> noticeDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=user")
    Call<BaseEntity<UserInfo>> getUser(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=teacherReturn")
    Call<BaseEntity<Object>> teacherReturn(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Activity&a=readActivityRemind")
    Call<BaseEntity<Object>> readActivityRemind(@FieldMap Map<String, Object> map);

    /**
     * activityRemind decodes ActivityRemindBean, and readActivityRemind is the untyped write under
     * the same module.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Activity&a=activityRemind")
    Call<BaseEntity<ActivityRemindBean>> activityRemind(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Activity&a=joinChallengeActivity")
    Call<BaseEntity<Object>> joinChallengeActivity(@FieldMap Map<String, Object> map);


    /**
     * The three Manage routes here decode models from the ui.gongyu.bean package. The two letter
     * lists share GYMailListBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Manage&a=SchoolCoEducationList")
    Call<BaseEntity<List<GYDPListBean>>> getGYDianpingList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Manage&a=SchoolLetterList")
    Call<BaseEntity<List<GYMailListBean>>> getGYMailList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Manage&a=TeacherLetterList")
    Call<BaseEntity<List<GYMailListBean>>> getGYTeacherMailList(@FieldMap Map<String, Object> map);


    /**
     * myFollow and getMyFans decode the same FansResponseBean from separate User actions.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=myFollow")
    Call<BaseEntity<FansResponseBean>> myFollow(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=User&a=myFans")
    Call<BaseEntity<FansResponseBean>> getMyFans(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=User&a=userLike")
    Call<BaseEntity> pariseUser(@FieldMap Map<String, Object> map);

    /**
     * getSeeMe (lookList) and getPraiseMe (likeList) share the OtherUserResponseBean element type.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=lookList")
    Call<BaseEntity<List<OtherUserResponseBean>>> getSeeMe(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=User&a=likeList")
    Call<BaseEntity<List<OtherUserResponseBean>>> getPraiseMe(@FieldMap Map<String, Object> map);

    /**
     * Returns SchoolsBean elements, and getClassBySchool next returns UserClassBean elements. The
     * narrowing criteria are carried only in the map fields.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=schools")
    Call<BaseEntity<List<SchoolsBean>>> getSchoolsByArea(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=User&a=classList")
    Call<BaseEntity<List<UserClassBean>>> getClassBySchool(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Activity&a=activityContent")
    Call<BaseEntity<ActivityDetailBeanNew>> activityDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=User&a=moneyList")
    Call<BaseEntity<List<MyWalletBean>>> getMyWallet(@FieldMap Map<String, Object> map);

    /**
     * payOut and getRedPackage use the raw envelope. getRedPackage shares Habit receiveRed with
     * receiveRed, which types the payload as HabitSettingBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=encash")
    Call<BaseEntity> payOut(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Habit&a=receiveRed")
    Call<BaseEntity> getRedPackage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Activity&a=updateActivity")
    Call<BaseEntity<Object>> updateActivity(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Activity&a=joinActivity")
    Call<BaseEntity> joinActivity(@FieldMap Map<String, Object> map);


    /**
     * Posts to classPayInfo2 under m=Change and decodes ClassPayInfo.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=classPayInfo2")
    Call<BaseEntity<ClassPayInfo>> classPayInfo(@FieldMap Map<String, Object> map);

    /**
     * Money startPay is declared three times: createOrder decodes ShopBackInfoBean, createOrder1
     * decodes ShopBackInfoBean1, and createOrderString returns the body unparsed.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Money&a=startPay")
    Call<BaseEntity<ShopBackInfoBean>> createOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Money&a=checkPassword")
    Call<BaseEntity<Object>> checkPayPwd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Award&a=goodsIndex")
    Call<BaseEntity<List<ShopBean>>> goodsIndex(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Award&a=goodsDesc")
    Call<BaseEntity<ShopDescBean>> goodsDesc(@FieldMap Map<String, Object> map);

    /**
     * Returns the raw ResponseBody with no BaseEntity conversion. The caller gets the body
     * unparsed and has to read it once and close it, because an OkHttp ResponseBody is a one-shot
     * stream tied to the connection.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Award&a=addOrder")
    Call<ResponseBody> addOrderS(@FieldMap Map<String, Object> map);

    /**
     * orderList returns OrderInfo elements, and orderDesc returns one OrderInfoDetailBean for a
     * single order.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Award&a=orderList")
    Call<BaseEntity<List<OrderInfo>>> orderList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Award&a=orderDesc")
    Call<BaseEntity<OrderInfoDetailBean>> orderDesc(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Login&a=addressCreate")
    Call<BaseEntity<Object>> addressCreate(@FieldMap Map<String, Object> map);

    /**
     * addressList and addressChange both decode lists of AddressInfoBean. addressCreate,
     * addressEdit and addressDel are untyped writes under m=Login.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=addressList")
    Call<BaseEntity<List<AddressInfoBean>>> addressList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Login&a=addressEdit")
    Call<BaseEntity<Object>> addressEdit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Login&a=addressDel")
    Call<BaseEntity<Object>> addressDel(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Login&a=addressChange")
    Call<BaseEntity<List<AddressInfoBean>>> addressChange(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Award&a=confirmOrder")
    Call<BaseEntity<Object>> confirmOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Award&a=deleteOrder")
    Call<BaseEntity<Object>> deleteOrder(@FieldMap Map<String, Object> map);


    /**
     * classIndex posts to Class classDesc, while getClassList posts to Change classDesc. Same
     * action name, different modules and models.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Class&a=classDesc")
    Call<BaseEntity<ClassIndexBean>> classIndex(@FieldMap Map<String, Object> map);

    /**
     * The method named bangdan decodes BangdanBean from Class classList, a different route and
     * model from HabitClass's Habit classList.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Class&a=classList")
    Call<BaseEntity<BangdanBean>> bangdan(@FieldMap Map<String, Object> map);


    /**
     * Album routes: videoIndex decodes GrowVideoIndexBean, and albumClassList decodes
     * GrowVideoOtherBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Album&a=videoIndex")
    Call<BaseEntity<GrowVideoIndexBean>> videoIndex(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("/index.php?m=Album&a=albumClass")
    Call<BaseEntity<List<AlbumClassBean>>> albumClass(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Album&a=albumClassList")
    Call<BaseEntity<GrowVideoOtherBean>> albumClassList(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("/index.php?m=Album&a=albumDesc")
    Call<BaseEntity<AlbumDescBean>> albumDesc(@FieldMap Map<String, Object> map);


    /**
     * Named for a video collection but posts to Album myAlbum and returns AlbumListBean elements.
     * collectionAlbum is the matching untyped write.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Album&a=myAlbum")
    Call<BaseEntity<List<AlbumListBean>>> getVideoCollectionList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Album&a=collectionAlbum")
    Call<BaseEntity<Object>> collectionAlbum(@FieldMap Map<String, Object> map);


    /**
     * chapterList decodes ClassPaySuccessInfo, the same model payInfo uses under m=Money.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Album&a=chapterList")
    Call<BaseEntity<ClassPaySuccessInfo>> chapterList(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("/index.php?m=Album&a=playRecord")
    Call<BaseEntity<Object>> playRecord(@FieldMap Map<String, Object> map);

    /**
     * Untyped delete under Circle developDelete. The item to remove is identified only by the form
     * fields.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=developDelete")
    Call<BaseEntity<Object>> DelectDongtai(@FieldMap Map<String, Object> map);

    /**
     * Posts to Find batchDelete. Several ids can be sent in one map, in whatever field layout the
     * server expects.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Find&a=batchDelete")
    Call<BaseEntity<Object>> DelectShouCangList(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("/index.php?m=Class&a=likeCommentRecord")
    Call<BaseEntity<ClassLikeCommentBean>> classIndexLikeCommentRecord(@FieldMap Map<String, Object> map);


    /**
     * The element type BarrageViewBean lives in the view package, so this interface depends on
     * that class.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Class&a=barragesList")
    Call<BaseEntity<List<BarrageViewBean>>> getBarragesList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Class&a=classPhotos")
    Call<BaseEntity<ClassAlbmResponseBean>> getClassAlbm(@FieldMap Map<String, Object> map);

    /**
     * getClassAlbmComment uses Change photosComments, while getClassAlbm uses Class classPhotos.
     * The album and its comments come from different modules.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=photosComments")
    Call<BaseEntity<CommentListBean>> getClassAlbmComment(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Change&a=classRanking")
    Call<BaseEntity<ClassBillboardBean>> getClassBillboard(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Change&a=myReward")
    Call<BaseEntity<ClassRewardResponseBean>> getClassReward(@FieldMap Map<String, Object> map);

    /**
     * Raw envelope for the Change awardDesc action, whatever the method name suggests.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=awardDesc")
    Call<BaseEntity> addorupdatams(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("/index.php?m=Change&a=todayComments")
    Call<BaseEntity<jrdpBean>> getjrdpdata(@FieldMap Map<String, Object> map);


    /**
     * Multipart post with a raw envelope. As with ParentConfirm, each part must carry its own
     * form-data name.
     */
    @Multipart
    @POST("/index.php?m=Change&a=teacherComments")
    Call<BaseEntity> addjrdp(@Part List<MultipartBody.Part> parts);


    @FormUrlEncoded
    @POST("/index.php?m=Find&a=findComment")
    Call<BaseEntity> commentFind(@FieldMap Map<String, Object> map);

    /**
     * Unlike the others, this path has no leading slash, so Retrofit resolves it against the base
     * URL's path instead of the host root. The two resolve to the same place only when the base
     * URL has no path beyond its root.
     */
    @FormUrlEncoded
    @POST("index.php?m=NewHabit&a=childrendeal2")
    Call<BaseEntity<ChildXiaogongjuBean>> ChildXGJ(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Album&a=qaLike")
    Call<BaseEntity<Object>> qaLike(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Award&a=familyAwardInfo")
    Call<BaseEntity<FamilyAwardInfo>> getFamilyAwardInfo(@FieldMap Map<String, Object> map);

    /**
     * Multipart creation route. getFamilyAwardInfo above reads the matching FamilyAwardInfo model
     * with form fields.
     */
    @Multipart
    @POST("/index.php?m=Award&a=familyAwardCreate")
    Call<BaseEntity<Object>> familyAwardCreate(@Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("/index.php?m=Change&a=awardComment")
    Call<BaseEntity> commentReward(@FieldMap Map<String, Object> map);

    /**
     * getRewardCommentList decodes RewardCommentResponseBean, and commentReward posts to the
     * adjacent awardComment action with a raw envelope.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=awardCommentlist")
    Call<BaseEntity<RewardCommentResponseBean>> getRewardCommentList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Change&a=changeClassinfo")
    Call<BaseEntity> changeClassInfo(@FieldMap Map<String, Object> map);

    /**
     * mailDesc returns a list of ContactsDetailBean. deleteMails and sendMails are untyped writes
     * under m=Mail.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Mail&a=mailDesc")
    Call<BaseEntity<List<ContactsDetailBean>>> mailDesc(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Mail&a=deleteMails")
    Call<BaseEntity<Object>> deleteMails(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Mail&a=sendMails")
    Call<BaseEntity<Object>> sendMails(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Manage&a=evaluationDesc")
    Call<BaseEntity<DianPingBean>> evaluationDesc(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Student&a=evaluationLike")
    Call<BaseEntity<Object>> evaluationLike(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Student&a=developIndex")
    Call<BaseEntity<EveryDayPracticeResultBean>> developIndex(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Student&a=developSummary")
    Call<BaseEntity<EveryDayPracticeAllBean>> developSummary(@FieldMap Map<String, Object> map);

    /**
     * Shares Student StudentCoEducation with StudentCoEducation, here decoding a list of
     * DianPingBean. getDianPingList decodes the same element type from Change commentsList.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Student&a=StudentCoEducation")
    Call<BaseEntity<List<DianPingBean>>> getTeacherGYDianPingList(@FieldMap Map<String, Object> map);


    /**
     * See newDongtaiDetail: same route, different model class for the payload.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=developDesc")
    Call<BaseEntity<ClassDongtaiDetailBean>> newDongtaiDetailAlbm(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=outClass")
    Call<BaseEntity<Object>> outClass(@FieldMap Map<String, Object> map);

    /**
     * Returns a plain list of strings from User characterLabel.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=characterLabel")
    Call<BaseEntity<List<String>>> getEvaluation(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Login&a=userInfo")
    Call<BaseEntity<UserInfoBean>> getUserInfo(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("/index.php?m=Teacher&a=parentReturnEvaluation")
    Call<BaseEntity<Object>> parentReturnEvaluation(@FieldMap Map<String, Object> map);


    /**
     * The only route addressed through path segments under index.php instead of m and a query
     * parameters. It also sends multipart parts with a raw envelope.
     */
    @Multipart
    @POST("/index.php/Pay/huaweiPay")
    Call<BaseEntity> huaweiPay(@Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("/index.php?m=Habit&a=classList")
    Call<BaseEntity<List<HabitBean>>> HabitClass(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Student&a=childConfirm")
    Call<BaseEntity<KidConfirmResultBean>> KidConfirm(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Find&a=habitsFindList")
    Call<BaseEntity<List<FaxianArticleBean>>> KnowledgeLib(@FieldMap Map<String, Object> map);

    /**
     * Splash and getADInfo share Index index2. Here the payload is SplashBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Index&a=index2")
    Call<BaseEntity<SplashBean>> Splash(@FieldMap Map<String, Object> map);

    /**
     * activityNotice and activityNoticeList post to the same route, decoding ActivityNoticeBean
     * and NoticeInfo elements. activityNoticeDesc also decodes NoticeInfo.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Activity&a=activityNoticeList")
    Call<BaseEntity<List<ActivityNoticeBean>>> activityNotice(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Activity&a=activityNoticeDesc")
    Call<BaseEntity<NoticeInfo>> activityNoticeDesc(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Activity&a=activityNoticeList")
    Call<BaseEntity<List<NoticeInfo>>> activityNoticeList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Answer&a=buttonStatus")
    Call<BaseEntity<Object>> buttonStatus(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=NewUser&a=cancelParent")
    Call<BaseEntity<Object>> cancelParent(@FieldMap Map<String, Object> map);

    /**
     * Returns ClassMenberBean elements from Login chatInfo, a different route from the member
     * lists under NewTeacher.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=chatInfo")
    Call<BaseEntity<List<ClassMenberBean>>> chatInfo(@FieldMap Map<String, Object> map);

    /**
     * Posts to Circle circleIndex and decodes CircleMain, the same type CircleMain uses for Circle
     * index. Its name differs from CircleMainNew only in case.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=circleIndex")
    Call<BaseEntity<CircleMain>> circleMainNew(@FieldMap Map<String, Object> map);

    /**
     * Decodes WeekBDBaseInfo. The week and month ranking methods at the end use WeekBDTJInfoBean
     * and its nested Habit type.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=classRankingOrder")
    Call<BaseEntity<WeekBDBaseInfo>> classRankingOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Answer&a=collectDesc")
    Call<BaseEntity<List<String>>> collectDesc(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Answer&a=collectVideos")
    Call<BaseEntity<Object>> collectVideos(@FieldMap Map<String, Object> map);

    /**
     * Second startPay declaration, typed ShopBackInfoBean1. See createOrder for the other two.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Money&a=startPay")
    Call<BaseEntity<ShopBackInfoBean1>> createOrder1(@FieldMap Map<String, Object> map);

    /**
     * Third startPay declaration. It returns the ResponseBody unparsed, which must be consumed
     * once and closed like addOrderS.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Money&a=startPay")
    Call<ResponseBody> createOrderString(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=NewUser&a=deleteParent")
    Call<BaseEntity<Object>> deleteParent(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Habit&a=feedbackDevelop")
    Call<BaseEntity<Object>> feedbackDevelop(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Find&a=findIndex")
    Call<BaseEntity<FaxianDataBean>> findIndex(@FieldMap Map<String, Object> map);

    /**
     * forgetPassword (Login) decodes LoginUserInfo, and forgetPwd (NewUser forgetPassword2)
     * decodes ForgetPwdBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=forgetPassword")
    Call<BaseEntity<LoginUserInfo>> forgetPassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=NewUser&a=forgetPassword2")
    Call<BaseEntity<ForgetPwdBean>> forgetPwd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Change&a=classDesc")
    Call<BaseEntity<ClassListBean>> getClassList(@FieldMap Map<String, Object> map);

    /**
     * Same route as getYanzhengCode, but here the payload is bound as a String.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=getcode")
    Call<BaseEntity<String>> getCode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Change&a=commentsList")
    Call<BaseEntity<List<DianPingBean>>> getDianPingList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=NewUser&a=familyList")
    Call<BaseEntity<FamilyListBean>> getFamilyList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Login&a=familyRole")
    Call<BaseEntity<List<FamilyRoleBean>>> getFamilyRole(@FieldMap Map<String, Object> map);

    /**
     * Returns the same nested DEVELOPLISTBean list type as CircleMainNew and getGuanFangDynamic,
     * from Circle myDevelop.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=myDevelop")
    Call<BaseEntity<List<ClassIndexBean.DEVELOPLISTBean>>> getMyDynamic(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Work&a=versionNew")
    Call<BaseEntity<NewVersionInfo>> getNewVersion(@FieldMap Map<String, Object> map);

    /**
     * getVipPriceList (Index memberPaylist) and getVipStatus (Habit memberStatus) use separate
     * modules and models.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Index&a=memberPaylist")
    Call<BaseEntity<MemberPayBean>> getVipPriceList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Habit&a=memberStatus")
    Call<BaseEntity<VipStatusBean>> getVipStatus(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Network&a=habitClass")
    Call<BaseEntity<List<ClassGradeBean>>> habitClass(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Change&a=classUser")
    Call<BaseEntity<Object>> isJoinClass(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Answer&a=collectAnswers")
    Call<BaseEntity<Object>> isJoinedQuestionnaire(@FieldMap Map<String, Object> map);

    /**
     * joinClass (Network) and login (Login) both decode LoginUserInfo, so that model must decode
     * both responses.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Network&a=joinClass")
    Call<BaseEntity<LoginUserInfo>> joinClass(@FieldMap Map<String, Object> map);

    /**
     * Differs from Login only in letter case: this one posts to Login login and decodes
     * LoginUserInfo, not LoginResponseBean.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Login&a=login")
    Call<BaseEntity<LoginUserInfo>> login(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Circle&a=outCircle")
    Call<BaseEntity> outCircle(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Habit&a=parentPassword")
    Call<BaseEntity<Object>> parentClearConfirm(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Change&a=awardLike")
    Call<BaseEntity> pariseReward(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Money&a=payInfo")
    Call<BaseEntity<ClassPaySuccessInfo>> payInfo(@FieldMap Map<String, Object> map);

    /**
     * pushMessage and pushMessageDetail share User pushMessage. The first types the payload as
     * NewsDetail, and the second uses the raw envelope.
     */
    @FormUrlEncoded
    @POST("/index.php?m=User&a=pushMessage")
    Call<BaseEntity<NewsDetail>> pushMessage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=User&a=pushMessage")
    Call<BaseEntity> pushMessageDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=User&a=pushmessageRead")
    Call<BaseEntity> pushmessageRead(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Album&a=questionList")
    Call<BaseEntity<List<VideoCourseQuestionBean>>> questionList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Habit&a=receiveGift")
    Call<BaseEntity<Object>> receiveGift(@FieldMap Map<String, Object> map);

    /**
     * Same Habit receiveRed route as getRedPackage, typed as HabitSettingBean here.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Habit&a=receiveRed")
    Call<BaseEntity<HabitSettingBean>> receiveRed(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Login&a=register")
    Call<BaseEntity<RegisterBean>> register(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Change&a=QRcode")
    Call<BaseEntity<ClassScanBean>> scanClass(@FieldMap Map<String, Object> map);

    /**
     * The month ranking returns elements of the Habit type nested in WeekBDTJInfoBean, while the
     * week ranking returns WeekBDTJInfoBean itself.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=studentMonthRanking")
    Call<BaseEntity<List<WeekBDTJInfoBean.Habit>>> studentMonthRanking(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Change&a=studentWeekRanking")
    Call<BaseEntity<List<WeekBDTJInfoBean>>> studentWeekRanking(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Album&a=submitQA")
    Call<BaseEntity<Object>> submitQA(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=Find&a=typeFindList")
    Call<BaseEntity<List<FaxianArticleBean>>> typeFindList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/index.php?m=NewUser&a=parentInfo")
    Call<BaseEntity<RegisterReturnValue>> updateParent(@FieldMap Map<String, Object> map);

    /**
     * Raw envelope for Change sendReward. The reward contents go only in the form fields.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Change&a=sendReward")
    Call<BaseEntity> uploadReward(@FieldMap Map<String, Object> map);
}
