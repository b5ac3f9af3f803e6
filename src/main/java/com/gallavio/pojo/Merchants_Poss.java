/*
 * Describes one POS device entry for a merchant: the device number, several discount, deduction,
 * rebate and platform-profit figures, a creation time and a validity flag. Every figure is a
 * String with no parsing or validation, so any arithmetic on them happens in callers after
 * conversion. There are two constructors: a seven-argument one for the core fields, and an empty
 * one for filling the object through the setters.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

public class Merchants_Poss implements D3biBasePojo,Serializable {
    private Integer id;
    private String  mid;//----商户ID-用户手机号
    private String  nurebatediscount;//---商户给的优惠券分成比率
    private String  posnumber;//---设备号
    private String  posdiscount;//---收款界面优惠-----录入积分收款真实优惠价格
    private String  originaldiscount;//----POS商──原价-------------原用户消费金额
    private String pointsdeduction;//---积分抵扣金额---用户抵扣的金额
    private String urebatediscount;//---用户的返利折扣---用户的抽奖中
    private String mrebatediscount;//---商户返利折扣---商户的抽奖中
    private String  ptprofits;//---平台利润比—
    /**
     * The setter stores the given Date reference directly, so later changes the caller makes to
     * that Date object show up here too.
     */
    private java.util.Date  sysdate;//--创建时间
    private String state;//---是否有效--1--有效--0失效

    public String getNurebatediscount() {
        return nurebatediscount;
    }

    public void setNurebatediscount(String nurebatediscount) {
        this.nurebatediscount = nurebatediscount;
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
    public String getPosnumber() {
        return posnumber;
    }

    public void setPosnumber(String posnumber) {
        this.posnumber = posnumber;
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

    public String getPosdiscount() {
        return posdiscount;
    }

    public void setPosdiscount(String posdiscount) {
        this.posdiscount = posdiscount;
    }

    public String getOriginaldiscount() {
        return originaldiscount;
    }

    public void setOriginaldiscount(String originaldiscount) {
        this.originaldiscount = originaldiscount;
    }

    /**
     * Arguments are positional and several are adjacent Strings, so swapping posdiscount and
     * originaldiscount still compiles and stores them crosswise. The five fields it skips
     * (nurebatediscount, pointsdeduction, urebatediscount, mrebatediscount and ptprofits) stay
     * null until their setters run.
     */
    public Merchants_Poss(Integer id, String mid, String posnumber, String posdiscount,  String originaldiscount, Date sysdate, String state) {
        this.id = id;
        this.mid = mid;
        this.posnumber = posnumber;
        this.posdiscount = posdiscount;
        this.originaldiscount = originaldiscount;
        this.sysdate = sysdate;
        this.state = state;
    }

    /**
     * Declared explicitly because the seven-argument constructor stops Java from supplying a
     * default one; without it, new Merchants_Poss() would not compile.
     */
    public Merchants_Poss() {
    }

    public String getPointsdeduction() {
        return pointsdeduction;
    }

    public void setPointsdeduction(String pointsdeduction) {
        this.pointsdeduction = pointsdeduction;
    }

    public String getUrebatediscount() {
        return urebatediscount;
    }

    public void setUrebatediscount(String urebatediscount) {
        this.urebatediscount = urebatediscount;
    }

    public String getMrebatediscount() {
        return mrebatediscount;
    }

    public void setMrebatediscount(String mrebatediscount) {
        this.mrebatediscount = mrebatediscount;
    }

    public String getPtprofits() {
        return ptprofits;
    }

    public void setPtprofits(String ptprofits) {
        this.ptprofits = ptprofits;
    }
}
