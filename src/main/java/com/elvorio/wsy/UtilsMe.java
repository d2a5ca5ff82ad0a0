/*
 * Keeps the app's small settings in one private SharedPreferences file and builds server image and
 * QR URLs from user, admin and group indices. Most methods are independent getter/setter pairs
 * keyed by fixed strings. A few combine others: getGonggaoImgUrl reads the stored notice JSON and
 * resolves its filePath through getImgUrl, isBlockUrl matches the stored home page URL against the
 * stored block list, and getUserBannerCrop feeds getUserBannerURL into getImgCrop. Setters commit
 * synchronously, so a getter called right after sees the new value.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class UtilsMe {
    /**
     * Creates the cache and temp directories if they are absent. mkdir makes only the last path
     * level, so each parent must already exist; getGonggaoFilePath later places files in DIR_TEMP.
     */
    public static void initStorage() {
        File direct = new File(GlobalConst.CACHE_DIR);
        if(!direct.exists()) {
            direct.mkdir();
        }

        direct = new File(GlobalConst.DIR_TEMP);
        if(!direct.exists()) {
            direct.mkdir();
        }
    }

    public static void setScreenW(Context mContext, int nW) {
        // Every setting in this class lives in the same private preference file. commit writes
        // synchronously before returning.
        SharedPreferences _pref = mContext.getSharedPreferences(
                GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = _pref.edit();
        editor.putInt("my_screen_w_", nW);
        editor.commit();
    }

    public static int getScreenW(Context mContext) {
        SharedPreferences _pref = mContext.getSharedPreferences(
                GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        // 0 means no width has been stored yet, so callers must treat 0 as unknown rather than as
        // a real size.
        return _pref.getInt("my_screen_w_", 0);
    }

    public static void setScreenH(Context mContext, int nH) {
        SharedPreferences _pref = mContext.getSharedPreferences(
                GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = _pref.edit();
        editor.putInt("my_screen_h_", nH);
        editor.commit();
    }

    public static int getScreenH(Context mContext) {
        SharedPreferences _pref = mContext.getSharedPreferences(
                GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("my_screen_h_", 0);
    }	

    /**
     * Maps 0 and 1 to the two localized labels; any other code, such as an unset -1, gives an
     * empty string rather than throwing.
     */
    public static String getSex( Context mContext,int nType ){
        if( nType == 0 ){
            return mContext.getResources().getString(R.string.label_nv);
        }else if( nType == 1 ){
            return mContext.getResources().getString(R.string.label_nan);
        }else{
            return "";
        }
    }

    /**
     * Codes 0, 1 and 2 pick a label; every other value falls back to the same label as 0.
     */
    public static String getMarryState(Context mContext, int nType) {
        if( nType == 0 ){
            return mContext.getResources().getString(R.string.label_baomi);
        }else if( nType == 1 ){
            return mContext.getResources().getString(R.string.label_danshen);
        }else if( nType == 2 ){
            return mContext.getResources().getString(R.string.label_yihun);
        }else{
            return mContext.getResources().getString(R.string.label_baomi);
        }
    }


    /**
     * Keeps a per-device set of user indices as a JSON array string under one key. Adding checks
     * for an existing entry first, so no index appears twice, and removing drops only the first
     * match. For example, stored [5,9]: add 9 leaves it unchanged, add 3 gives [5,9,3], remove 5
     * gives [9,3]. A stored value that does not parse as a JSON array is caught and printed, and
     * nothing is written.
     */
    public static void setMiantimoshiYonghu(Context mContext, long m_lIdx,boolean bAdd) {
        try{
            SharedPreferences _pref = mContext.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list","[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);

            if( bAdd ){
                for(int i =0;i<jArrUser.size();i++ ){
                    if( m_lIdx == jArrUser.getLongValue(i)){
                        // Returning here also skips the commit below, since the list has not
                        // changed.
                        return;
                    }
                }
                jArrUser.add(m_lIdx);
            }else{
                for(int i =0;i<jArrUser.size();i++ ){
                    if( m_lIdx == jArrUser.getLongValue(i)){
                        jArrUser.remove(i);
                        break;
                    }
                }
            }

            Editor editor = _pref.edit();
            editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
            editor.commit();
        }catch(Exception ex ){
            ex.printStackTrace();
        }
    }

    /**
     * Reads the same list that setMiantimoshiYonghu writes. It returns true only on an exact index
     * match and false on a miss or on any parse failure.
     */
    public static boolean isSetMiantiFalseByUserIdx( Context mContext, long m_lIdx){
        try{
            SharedPreferences _pref = mContext.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list","[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);

            for(int i =0;i<jArrUser.size();i++ ){
                if( m_lIdx == jArrUser.getLongValue(i)){
                   return true;
                }
            }
        }catch(Exception ex ){
            ex.printStackTrace();
        }

        return false;
    }

    public static String getImgUrl( String strFile ){
        if( strFile.indexOf("http://")<0&&strFile.indexOf("https://")<0) {
            strFile = String.format("%s%s","http://app.chatserver.example:80/YAChatManage/resources/",strFile);
        }

        return strFile;
    }

    /**
     * A zero in either dimension disables cropping and returns the URL unchanged. Otherwise the
     * URL is wrapped in the crop endpoint's query, for example getImgCrop(u, 750, 410) gives the
     * endpoint followed by "?url=u&w=750&h=410".
     */
    public static String getImgCrop(String strImgUrl, int nW, int nH ){
        if( nW == 0 || nH == 0 ){
            return strImgUrl;
        }

        return String.format("%s?url=%s&w=%d&h=%d", "http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage",strImgUrl,nW,nH);
    }

    /**
     * Maps the GlobalConst size codes to square crops of 100, 150, 200, 50 and 80 pixels. An
     * unrecognized code returns the URL unchanged rather than failing.
     */
    public static String getImgCrop( String strImgUrl, int nType ){
        if( nType == GlobalConst.IMG_100 ){
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d","http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage",strImgUrl,100,100);
        }else if( nType == GlobalConst.IMG_150 ){
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d","http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage",strImgUrl,150,150);
        }else if( nType == GlobalConst.IMG_200 ){
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d","http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage",strImgUrl,200,200);
        }else if( nType == GlobalConst.IMG_50 ){
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d","http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage",strImgUrl,50,50);
        }else if( nType == GlobalConst.IMG_80 ){
            strImgUrl = String.format("%s?url=%s&w=%d&h=%d","http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage",strImgUrl,80,80);
        }
        return strImgUrl;
    }

    public static boolean isLogin(Context mContext) {
        SharedPreferences _pref = mContext.getSharedPreferences(
                GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install counts as logged out until setIsLogin(true) is
        // called.
        return _pref.getBoolean("user_is_login", false);
    }

    public static void setIsLogin(Context mContext, boolean bFlag) {
        SharedPreferences _pref = mContext.getSharedPreferences(
                GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = _pref.edit();
        editor.putBoolean("user_is_login", bFlag);
        editor.commit();
    }

    public static int getPinTaiMsgCount(Context mContext, long userId){
        SharedPreferences _pref = mContext.getSharedPreferences(
                GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        // The key is the prefix followed by the decimal user index, for example userId 42 reads
        // "pingtai_msg_count42". Each user therefore keeps a separate count, and an unknown user
        // reads 0.
        return _pref.getInt("pingtai_msg_count"+userId,0);
    }

    public static void setPinTaiMsgCount(Context mContext, long userId,int count) {
        SharedPreferences _pref = mContext.getSharedPreferences(
                GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = _pref.edit();
        editor.putInt("pingtai_msg_count"+userId, count);
        editor.commit();
    }

    public static String getPinTaiMsgContent(Context mContext, long userId){
        SharedPreferences _pref = mContext.getSharedPreferences(
                GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Uses the same per-user key scheme as the count, with an empty string when nothing has
        // been stored.
        return _pref.getString("pingtai_msg_content"+userId,"");
    }

    public static void setPinTaiMsgContent(Context mContext, long userId,String content) {
        SharedPreferences _pref = mContext.getSharedPreferences(
                GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = _pref.edit();
        editor.putString("pingtai_msg_content"+userId, content);
        editor.commit();
    }    

    /**
     * Without bRefresh the URL depends only on the user index. With it, a ts query parameter
     * carrying MyUtil.getTodayTimestamp() is added, so the URL string changes whenever that value
     * does and any cache keyed by the URL fetches again.
     */
    public static String getUserImg(long lUserIdx, boolean bRefresh){
        String strUserImg = "";
        if( !bRefresh ){
             strUserImg = String.format("%suploads/user/%s/photo.png", "http://app.chatserver.example:80/YAChatManage/resources/", "" + lUserIdx);
        }else{
            long lTs = MyUtil.getTodayTimestamp();
            strUserImg = String.format("%suploads/user/%s/photo.png?ts=%s", "http://app.chatserver.example:80/YAChatManage/resources/", "" + lUserIdx, "" + lTs);
        }

        return strUserImg;
    }

    /**
     * Same scheme as getUserImg, but under the manager folder with a jpg file name.
     */
    public static String getAdminImg(long lAdminIdx, boolean bRefresh){
        String strUserImg = "";
        if( !bRefresh ){
            strUserImg = String.format("%suploads/manager/%s/portrait.jpg", "http://app.chatserver.example:80/YAChatManage/resources/", "" + lAdminIdx);
        }else{
            long lTs = MyUtil.getTodayTimestamp();
            strUserImg = String.format("%suploads/manager/%s/portrait.jpg?ts=%s", "http://app.chatserver.example:80/YAChatManage/resources/", "" + lAdminIdx, "" + lTs);
        }

        return strUserImg;
    }

    /**
     * Same scheme as getUserImg, pointing at the raw photo file instead.
     */
    public static String getUserImgRaw(long lUserIdx, boolean bRefresh){
        String strURL = "";
        if( !bRefresh ){
            strURL = String.format("%suploads/user/%s/photo_raw.png", "http://app.chatserver.example:80/YAChatManage/resources/", "" + lUserIdx);
        }else{
            long lTs = MyUtil.getTodayTimestamp();
            strURL = String.format("%suploads/user/%s/photo_raw.png?ts=%s", "http://app.chatserver.example:80/YAChatManage/resources/", "" + lUserIdx, "" + lTs);
        }

        return strURL;
    }

    /**
     * A bare file name is placed under that user's portrait folder, for example user 7 and "b.png"
     * give base + "uploads/user/7/portrait/b.png". An absolute URL is returned unchanged and
     * lUserIdx is ignored.
     */
    public static String getUserBannerURL(long lUserIdx, String strFilename){
        if( strFilename.indexOf("http://")<0&&strFilename.indexOf("https://")<0){
            strFilename = String.format("%suploads/user/%s/portrait/%s", "http://app.chatserver.example:80/YAChatManage/resources/", "" + lUserIdx, strFilename);
        }

        return strFilename;
    }

    /**
     * Always crops to 750 by 410, so both relative names and absolute URLs come back wrapped in
     * the crop endpoint.
     */
    public static String getUserBannerCrop(long lUserIdx, String strFilename){
        String strURL = UtilsMe.getUserBannerURL(lUserIdx, strFilename);
        strURL = UtilsMe.getImgCrop(strURL, 750, 410);
        return strURL;
    }

    public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh){
        String strURL = "";
        if( !bRefresh ){
            strURL = String.format("%suploads/user/%s/photo_action.png", "http://app.chatserver.example:80/YAChatManage/resources/", "" + lUserIdx);
        }else{
            long lTs = MyUtil.getTodayTimestamp();
            strURL = String.format("%suploads/user/%s/photo_action.png?ts=%s", "http://app.chatserver.example:80/YAChatManage/resources/", "" + lUserIdx, "" + lTs);
        }

        return strURL;
    }

    /**
     * nType selects the folder and lGroupIdx the file, for example type 2 and group 7 give
     * "uploads/group2/group7.png". bRefresh adds the same ts parameter as getUserImg.
     */
    public static String getGroupImg(long lGroupIdx,int nType, boolean bRefresh ){
        String strUserImg = "";
        if( !bRefresh ){
            strUserImg = String.format("%suploads/group%d/group%s.png", "http://app.chatserver.example:80/YAChatManage/resources/", nType, "" + lGroupIdx);
        }else{
            long lTs = MyUtil.getTodayTimestamp();
            strUserImg = String.format("%suploads/group%d/group%s.png?ts=%s", "http://app.chatserver.example:80/YAChatManage/resources/", nType, "" + lGroupIdx, "" + lTs);
        }

        return strUserImg;
    }

    public static String getQrcodeUrl(int nKind,long lIdx){
        // myQRActivity builds the same URL by hand with kind 0, so the two must be kept in step.
        return String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s", "http://app.chatserver.example:80/YAChatManage/clientAPI/",ConfigInfo.platformId,nKind,"" + lIdx);
    }

    public static void setPingtaiAdminIdx(Context mContext, long lIdx) {
        SharedPreferences _pref = mContext.getSharedPreferences(
                GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = _pref.edit();
        editor.putLong("pingtai_admin_idx", lIdx);
        editor.commit();
    }

    public static long getPingtaiAdminIdx(Context mContext) {
        SharedPreferences _pref = mContext.getSharedPreferences(
                GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        // 0 is returned when no admin index has been stored.
        return _pref.getLong("pingtai_admin_idx", 0);
    }

    public static void setPingtaiOldAdminIdx(Context mContext, long lIdx) {
        SharedPreferences _pref = mContext.getSharedPreferences(
                GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = _pref.edit();
        editor.putLong("pingtai_old_admin_idx", lIdx);
        editor.commit();
    }

    public static long getPingtaiOldAdminIdx(Context mContext) {
        SharedPreferences _pref = mContext.getSharedPreferences(
                GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getLong("pingtai_old_admin_idx", 0);
    }

    public static void setTabInfoJObj(Context mContext, String strInfo) {
        // A null argument is ignored, so the previously stored value stays in place rather than
        // being cleared.
        if( strInfo == null )	return;
            SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            Editor editor = _pref.edit();
            editor.putString("tab_info_jsonobj_info", strInfo);
            editor.commit();
     }

    public static String getTabInfoJObj(Context mContext ) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Defaults to an empty JSON object, so a caller can parse the result without a null check.
        return  _pref.getString("tab_info_jsonobj_info","{}");
    }

    public static void setGonggaoInfoJArr(Context mContext, String strInfo) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = _pref.edit();
        editor.putString("gonggao_info_json_info", strInfo);
        editor.commit();
    }

    public static String getGonggaoInfoJArr(Context mContext ) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Like the tab info, this defaults to "{}", and getGonggaoImgUrl treats that value as
        // "nothing stored".
        return _pref.getString("gonggao_info_json_info", "{}");
    }

    /**
     * Returns "" when the stored notice JSON is empty or "{}". Otherwise it returns the filePath
     * field resolved by getImgUrl. A parse error, or a missing filePath (which passes null to
     * getImgUrl), is swallowed, and the initial "" is returned.
     */
    public static String getGonggaoImgUrl( Context mContext ){
        String strImg = "";
        try {
            String strJsonInfo = getGonggaoInfoJArr(mContext);
            if( strJsonInfo.equals("")||strJsonInfo.equals("{}")){
                return strImg;
            }

            JSONObject jObj = JSONObject.parseObject(strJsonInfo );
            strImg = getImgUrl(jObj.getString("filePath"));
        }catch(Exception ex){

        }

        return strImg;
    }

    /**
     * The format joins the directory and name with no separator, so DIR_TEMP must end with one.
     * The loading name and the final name are two separate files in the same directory.
     */
    public static String getGonggaoFilePath(boolean bLoading){
        if( bLoading ){
            return String.format("%s%s",GlobalConst.DIR_TEMP, "gonggao_loading.jpg");
        }

        return  String.format("%s%s",GlobalConst.DIR_TEMP,"gonggao.jpg");
    }

    public static void setBlockMenu(Context mContext, String strInfo) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = _pref.edit();
        editor.putString("block_menu_info_json_info", strInfo);
        editor.commit();
    }

    public static String getBlockMenu(Context mContext ) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("block_menu_info_json_info", "{}");
    }

    public static void setAppData(Context mContext, String strInfo) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = _pref.edit();
        editor.putString("appdata_json_info", strInfo);
        editor.commit();
    }

    public static String getAppData(Context mContext ) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Unlike the other JSON-like settings, this defaults to an empty string, so callers must
        // handle "" before parsing.
        return _pref.getString("appdata_json_info", "");
    }

    /**
     * The stored block list is a ";"-separated list of substrings. The result is true when the
     * stored home page URL contains any trimmed entry, for example "pay; shop" against
     * ".../shop/list" matches on "shop". With both defaults, "{}" against "", the result is false.
     */
    public static boolean isBlockUrl( Context mContext ){
        try{
            String strBlockMenu =getBlockMenu(mContext);
            String[] lstBlockMenu = strBlockMenu.split(";");
            String strSouyeUrl = getSouyePageUrl(mContext);
            for( int i=0;i<lstBlockMenu.length;i++){
                if( strSouyeUrl.contains(lstBlockMenu[i].trim())  ) {
                    return true;
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }

        return false;
    }

    public static void setXinpengyouBadge(Context mContext, int nCnt) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = _pref.edit();
        editor.putInt("xinpengyou_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getXinpengyouBadge(Context mContext ) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Badge counts default to 0, meaning no badge, until a count is stored.
        return _pref.getInt("xinpengyou_badge_cnt", 0);
    }

    public static void setPengyouquanBadge(Context mContext, int nCnt) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = _pref.edit();
        editor.putInt("pengyouquan_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getPengyouquanBadge(Context mContext ) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("pengyouquan_badge_cnt", 0);
    }

    public static void setFaxianBadge(Context mContext, int nCnt) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = _pref.edit();
        editor.putInt("faxian_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getFaxianBadge(Context mContext ) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("faxian_badge_cnt", 0);
    }

    public static void setLanguage(Context mContext, String strInfo) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = _pref.edit();
        editor.putString("_app_language", strInfo);
        editor.commit();
    }

    public static String getLanguage(Context mContext ) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Falls back to "zh" when no language has been chosen.
        return _pref.getString("_app_language", "zh");
    }     
    
    public static void setSouyePageUrl(Context mContext, String strInfo) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = _pref.edit();
        editor.putString("souye_page_url", strInfo);
        editor.commit();
    }

    public static String getSouyePageUrl(Context mContext ) {
        SharedPreferences _pref = mContext.getSharedPreferences( GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        // An empty default makes isBlockUrl return false for any block entries that are not empty.
        return _pref.getString("souye_page_url", "");
    }    
}
