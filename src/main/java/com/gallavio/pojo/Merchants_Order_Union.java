/*
 * Describes one goods entry shared in a merchant alliance: an order name and number, a type, the
 * goods reference, the profit, the publishing and receiving merchants, a state and two dates.
 * Every field is private, starts null, and passes unchanged through its getter and setter.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 商家商品联盟
 */
public class Merchants_Order_Union implements D3biBasePojo, Serializable {

  private Integer id;
  private String ordername;
  private String type;
  private String good;// 商品id
  /**
   * profit is a String, so summing it across entries requires parsing.
   */
  private String profit;// 利润
  private String pub_user;// 发布商家
  /**
   * pub_user and recive_user are independent Strings; nothing here stops both from holding the
   * same value.
   */
  private String recive_user;// 接收商家
  private String state;
  private String ordernum;
  /**
   * downdate and pubdate are separate Dates, each kept by reference and unset until its setter
   * runs.
   */
  private Date downdate;
  private Date pubdate;// 发布时间

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getOrdername() {
    return ordername;
  }

  public void setOrdername(String ordername) {
    this.ordername = ordername;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getGood() {
    return good;
  }

  public void setGood(String good) {
    this.good = good;
  }

  public String getProfit() {
    return profit;
  }

  public void setProfit(String profit) {
    this.profit = profit;
  }

  public String getPub_user() {
    return pub_user;
  }

  public void setPub_user(String pub_user) {
    this.pub_user = pub_user;
  }

  public String getRecive_user() {
    return recive_user;
  }

  public void setRecive_user(String recive_user) {
    this.recive_user = recive_user;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getOrdernum() {
    return ordernum;
  }

  public void setOrdernum(String ordernum) {
    this.ordernum = ordernum;
  }

  public Date getDowndate() {
    return downdate;
  }

  public void setDowndate(Date downdate) {
    this.downdate = downdate;
  }

  public Date getPubdate() {
    return pubdate;
  }

  public void setPubdate(Date pubdate) {
    this.pubdate = pubdate;
  }

}
