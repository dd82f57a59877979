package com.garderio.anxinzhuang.entity;

import java.io.Serializable;

import lombok.Data;

/** A message of the old shop's message list; createtime is an epoch time as text. */
@Data
public class MessageInfo implements Serializable {
    private String id;
    private String title;
    private String detail;
    private String createtime;
}
