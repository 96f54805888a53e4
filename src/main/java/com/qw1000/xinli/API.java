/*
 * Holds the server endpoint URLs as static strings, each formed by appending a path to HOST. The
 * paths fall under prefixes such as login, content, classLog, user, collect, comment, notice, exam
 * and question.
 */
package com.qw1000.xinli;

public class API {

    /**
     * Read once, when the class first loads: the xinli.host system property must be set before API
     * is first used, or the default host is kept.
     */
    public static String HOST = System.getProperty("xinli.host", "https://app.example");

    /**
     * These joins run during static initialisation, so assigning a new HOST later leaves every URL
     * below pointing at the old host.
     */
    public static String LOGIN = HOST + "/login/login";
    public static String GET_CODE = HOST + "/login/code";
    public static String REGIST = HOST + "/login/registered";
    public static String FORGET = HOST + "/login/updatePwd";
    public static String UPDATA = HOST + "/version/selectVersion";
    public static String HOME = HOST + "/content/selectIndex";
    public static String LIST = HOST + "/content/selectContentList";
    public static String LIST_RECORD = HOST + "/classLog/selectClassLogList";
    public static String ME = HOST + "/user/selectUserInfo";
    public static String CHANGE_INFO = HOST + "/user/updateMyUser";
    public static String ARTICLE_DETAIL = HOST + "/content/selectById";
    public static String READ_MINUTE = HOST + "/classLog/insertClassLog";
    public static String VIDEO_DETAIL = HOST + "/video/getVideoDetail";
    /**
     * LIKE and UNLIKE call the add and delete actions under /collect, and STAR_LIST calls its list
     * action.
     */
    public static String LIKE = HOST + "/collect/add";
    public static String UNLIKE = HOST + "/collect/delete";
    public static String PUBLISH_WRITE = HOST + "/comment/setComment";

    public static String MESSAGE = HOST + "/notice/selectNoticeList";
    public static String MESSAGE_READ = HOST + "/notice/selectNoticeDetails";
    public static String HOT_SEARCH = HOST + "/group/selectGroup";
    public static String STUDY_REPORT = HOST + "/classLog/selectClassLogData";
    public static String STAR_LIST = HOST + "/collect/list";
    public static String WRITE_REPORT = HOST + "/comment/setData";

    //提问
    public static String SEND_BACK = HOST + "/question/insertQuestion";
    //测试列表
    public static String EXAM_LIST = HOST + "/exam/selectExamList";
    //获题目
    public static String GET_EXAM = HOST + "/exam/selectExamDetails";
    //交卷
    public static String EXAM_COMMIT = HOST + "/exam/insertExamDetails";
    //测试记录
    public static String TEST_RECORD = HOST + "/exam/selectExamLog";
    //测试结果
    public static String TEST_RESULT = HOST + "/exam/selectExamComment";
    //心理推文
    public static String MY_WRITE = HOST + "/comment/selectCommentList";
    public static String UPLOAD = HOST + "/user/upload";


}
