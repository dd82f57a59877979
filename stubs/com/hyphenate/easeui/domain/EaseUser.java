/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.domain;

import java.io.Serializable;

/** Profile of a chat user as the app stores it (contact type: 0 contact, 3 stranger). */
public class EaseUser implements Serializable {
    private String username;
    private String nickname;
    private String avatar;
    private String phone;
    private String ext;
    private int contact;

    public EaseUser() {
    }

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getContact() {
        return contact;
    }

    public void setContact(int contact) {
        this.contact = contact;
    }
}
