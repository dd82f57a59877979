/*
 * Keeps an in-memory map from user names to EaseUser profiles to answer EaseUserProfileProvider
 * lookups. setUser creates or updates an entry, and getUser reads it back. getInstance creates the
 * shared instance lazily, without synchronization, and the public constructor still allows
 * separate instances with their own maps.
 */
package com.garderio.anxinzhuang.easeui;

import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.zds.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class MyUserProvider implements EaseUserProfileProvider {
    private static MyUserProvider myUserProvider;
    /**
     * Keyed by user name; nothing removes entries, so the map grows with each distinct name passed
     * to setUser.
     */
    private Map<String, EaseUser> userList = new HashMap<String, EaseUser>();
    private String ImgUrl;

    public MyUserProvider() {
        this.ImgUrl = "";
    }

    public static MyUserProvider getInstance(){
        if (myUserProvider == null){
            myUserProvider = new MyUserProvider();
        }
        return myUserProvider;
    }

    /**
     * @param username 用户名称
     */
    @Override
    public EaseUser getUser(String username) {
        // An unknown name prints a message and returns null; it does not create an entry.
        if (userList.containsKey(username)){
            return userList.get(username);
        }
        else{
            System.out.println("error ： 没有 数据"+username);
            return null;
        }

    }

    public void setUser(String username, String name, String user_Photo, String phone, String account_name){
        // Creating the entry first means the getUser call below finds it.
        if (!userList.containsKey(username)){
            EaseUser easeUser = new EaseUser(username);
            userList.put(username,easeUser);
        }
        EaseUser easeUser = getUser(username);
        if (easeUser != null) {
            easeUser.setNickname("" + name);
            easeUser.setPhone(StringUtil.isEmpty(phone) ? "":phone);
            // An empty name falls back to the phone: name null and phone "123" give the nickname
            // "123", and if both are empty the nickname is empty.
            if(StringUtil.isEmpty(name)) {
                name = StringUtil.isEmpty(phone) ? "":phone;
            }
            easeUser.setNickname(name);
            // The avatar is the address ImageAddressUrlUtils builds from the photo value, or empty
            // when no photo is given.
            easeUser.setAvatar(StringUtil.isEmpty(user_Photo)?"":ImageAddressUrlUtils.getAddress(user_Photo));
        }
    }
}
