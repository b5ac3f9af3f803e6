/*
 * Holds one record that ties a merchant ID to a position level, a share rate, a validity state,
 * and who received it and when. It has a getter and setter for each field and no other logic. It
 * implements Serializable and D3biBasePojo, and declares no constructor, so Java supplies the
 * public no-argument one and every field starts as null.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

public class Merchants_Position implements D3biBasePojo,Serializable {
    private Integer id;//ID
    private String  mid;//----商户ID-用户手机号
    private String  position_type;//---岗位-0-平台法人---1-分成商 --2-分管城市 ---3-分管区县-4-分管商圈-5-分管商店--6-分管工作人员
    /**
     * Kept as text: nothing here parses or range-checks the rate, so any string, including an
     * empty one, is stored as given.
     */
    private String  position_discount;//---分成比率
    private String  state;//----状态  0  失效、1 有效
    private String  receipt_name;//A1的手机号
    private java.util.Date  receipt_date;//--接收时间  接收时间
    public String getPosition_discount() {
        return position_discount;
    }

    public void setPosition_discount(String position_discount) {
        this.position_discount = position_discount;
    }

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

    public String getPosition_type() {
        return position_type;
    }

    public void setPosition_type(String position_type) {
        this.position_type = position_type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
    public String getReceipt_name() {
        return receipt_name;
    }

    public void setReceipt_name(String receipt_name) {
        this.receipt_name = receipt_name;
    }

    public Date getReceipt_date() {
        return receipt_date;
    }

    public void setReceipt_date(Date receipt_date) {
        this.receipt_date = receipt_date;
    }
}
