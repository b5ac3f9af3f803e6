/*
 * Holds one order-flow row for a merchant as a mutable bean. It is built either empty and filled
 * by setters, or all at once through the eight-argument constructor.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 订单流水表
 */
public class Merchants_Incomedetailmoney implements D3biBasePojo, Serializable {

  private Integer id;
  private String mid;//商家id
  private String order;//订单编号
  private String posnumber;//pos机编号
  /**
   * Both amounts are Strings, so any sum or comparison needs parsing by the caller. Nothing here
   * checks that the current amount fits within the total.
   */
  private String currentmoney;//本次到账金额  
  private String totalmoney;//总金额	
  private Date sysdate;
  private String state;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getMid() {
    return mid;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

  public String getOrder() {
    return order;
  }

  public void setOrder(String order) {
    this.order = order;
  }

  public String getPosnumber() {
    return posnumber;
  }

  public void setPosnumber(String posnumber) {
    this.posnumber = posnumber;
  }

  public String getCurrentmoney() {
    return currentmoney;
  }

  public void setCurrentmoney(String currentmoney) {
    this.currentmoney = currentmoney;
  }

  public String getTotalmoney() {
    return totalmoney;
  }

  public void setTotalmoney(String totalmoney) {
    this.totalmoney = totalmoney;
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

  /**
   * Arguments follow the field order. order, posnumber, currentmoney and totalmoney are adjacent
   * Strings, so swapping any two of them still compiles.
   */
  public Merchants_Incomedetailmoney(Integer id, String mid, String order, String posnumber, String currentmoney,
      String totalmoney, Date sysdate, String state) {
    super();
    this.id = id;
    this.mid = mid;
    this.order = order;
    this.posnumber = posnumber;
    this.currentmoney = currentmoney;
    this.totalmoney = totalmoney;
    this.sysdate = sysdate;
    this.state = state;
  }

  /**
   * This is needed because the constructor above removes the implicit one; it leaves every field
   * null.
   */
  public Merchants_Incomedetailmoney() {
    super();
  }

}
