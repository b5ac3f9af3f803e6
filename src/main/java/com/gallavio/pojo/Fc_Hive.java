/*
 * Holds one member-relationship row as a mutable bean with getters and setters only. It declares
 * no constructor, so the implicit no-argument one creates it with every field null.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 会员关系表
 */
public class Fc_Hive implements D3biBasePojo, Serializable {

  private Integer id;
  private String uid;// 注册人
  private String mid;// 注册人所属商家id
  private String tgmid;// 店家id
  private String tguid;// 推荐人
  /**
   * This is stored as a String, so values other than the two listed codes are accepted without
   * error.
   */
  private String type;// 0：邦粉1：基友
  /**
   * The setter keeps the caller's Date object itself, so later changes to that object show through
   * this record.
   */
  private Date sysdate;
  private String state;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getMid() {
    return mid;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

  public String getTgmid() {
    return tgmid;
  }

  public void setTgmid(String tgmid) {
    this.tgmid = tgmid;
  }

  public String getTguid() {
    return tguid;
  }

  public void setTguid(String tguid) {
    this.tguid = tguid;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Date getSysdate() {
    return sysdate;
  }

  public void setSysdate(Date sysdate) {
    this.sysdate = sysdate;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

}
