/*
 * Records one pioneer account transaction: the balance before and after, the traded amount, level,
 * scale, trade type, tid, state, mid and trade time. All fields are private and nullable and pass
 * unchanged through their accessors; none is computed from another.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 先锋账户明细
 */
public class Merchants_Pioneer_Record implements D3biBasePojo, Serializable {

  private Integer id;
  /**
   * before_total, trade_total and after_total are separate Strings. A relation such as "100" plus
   * "10" giving "110" holds only where a caller computes and sets it.
   */
  private String before_total;// 交易前金额
  private String level;// 级别
  private String trade_total;// 交易金额
  private String tid;
  /**
   * scale is a String with no range or format given here, so it has to be parsed before any use in
   * arithmetic.
   */
  private String scale;// 比例
  private String trade_type;// 交易类型
  private String after_total;// 交易后金额
  /**
   * trade_date keeps the caller's Date by reference.
   */
  private Date trade_date;// 交易时间
  private String state;
  private String mid;// mid

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getBefore_total() {
    return before_total;
  }

  public void setBefore_total(String before_total) {
    this.before_total = before_total;
  }

  public String getLevel() {
    return level;
  }

  public void setLevel(String level) {
    this.level = level;
  }

  public String getTrade_total() {
    return trade_total;
  }

  public void setTrade_total(String trade_total) {
    this.trade_total = trade_total;
  }

  public String getTid() {
    return tid;
  }

  public void setTid(String tid) {
    this.tid = tid;
  }

  public String getScale() {
    return scale;
  }

  public void setScale(String scale) {
    this.scale = scale;
  }

  public String getTrade_type() {
    return trade_type;
  }

  public void setTrade_type(String trade_type) {
    this.trade_type = trade_type;
  }

  public String getAfter_total() {
    return after_total;
  }

  public void setAfter_total(String after_total) {
    this.after_total = after_total;
  }

  public Date getTrade_date() {
    return trade_date;
  }

  public void setTrade_date(Date trade_date) {
    this.trade_date = trade_date;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getMid() {
    return mid;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

}
