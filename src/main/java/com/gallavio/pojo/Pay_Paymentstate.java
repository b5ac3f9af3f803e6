/*
 * Records one payment: payer, merchant and share-owner IDs, device and bank card, the original,
 * discounted and points-deducted amounts, the points credited to user, merchant, share owner and
 * platform, bill and completion times, an order number and a state. It is a plain data holder with
 * a getter and setter per field. It declares no constructor, so Java's implicit no-argument one
 * creates it with every field null.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

public class Pay_Paymentstate  implements D3biBasePojo,Serializable {
    private Integer id;//--ID
    private String  uid;//----用户ID-用户手机号
    private String  mid;//----商户ID-用户手机号
    private String  fcid;//----分成商（物主）ID  用户手机号--0平台
    /**
     * The bean property formed by this getter and setter pair is posnumner, which differs from
     * posnumber in Merchants_Poss, so copying between the two classes by property name will not
     * carry this field across.
     */
    private String  posnumner;//---设备号
    private String  bankcard;//---收款卡卡号
    /**
     * Money and point figures are all Strings and this class does no arithmetic, so no relation
     * among them is checked here; empty or non-numeric text is stored as given.
     */
    private String  originalmoney;//--用户消费金额
    private String  discountmoney;//--用户优惠后的金额
    private String  deductionintegral;//--用户积分抵扣的金额
    private String  uobtainintegral;//--用户抽奖中获得的积分
    /**
     * The total described is not computed here: any such sum is worked out by the caller and
     * stored as text, for example parts 10, 2 and 3 stored as "15".
     */
    private String  mobtainintegral;//--商户获得积分的总额 =用户的收银积分+用户的抽奖中积分+　商户的抽奖中积分。
    private String  fcobtainintegral;//---分成商获得积分的总额
    private String  ptobtainintegral;//---平台获得的积分的总额
    /**
     * Both dates are stored and returned as the same mutable Date objects the caller passes in,
     * without copies.
     */
    private java.util.Date  begpaydate;//--帐单日期  --程序提取完-进行日汇总
    private java.util.Date  endpaydate;//--订单完成时间（用于记录  用户在商家的消费额统计 （日报警）。
    /**
     * The setter accepts any String; building the number from its parts, and keeping it unique, is
     * left to the code that sets it.
     */
    private String  ordernumber;//---帐单号--时间戳+mid+uid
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFcid() {
        return fcid;
    }

    public void setFcid(String fcid) {
        this.fcid = fcid;
    }

    public String getPosnumner() {
        return posnumner;
    }

    public void setPosnumner(String posnumner) {
        this.posnumner = posnumner;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getOriginalmoney() {
        return originalmoney;
    }

    public void setOriginalmoney(String originalmoney) {
        this.originalmoney = originalmoney;
    }

    public String getDiscountmoney() {
        return discountmoney;
    }

    public void setDiscountmoney(String discountmoney) {
        this.discountmoney = discountmoney;
    }

    public String getDeductionintegral() {
        return deductionintegral;
    }

    public void setDeductionintegral(String deductionintegral) {
        this.deductionintegral = deductionintegral;
    }

    public String getUobtainintegral() {
        return uobtainintegral;
    }

    public void setUobtainintegral(String uobtainintegral) {
        this.uobtainintegral = uobtainintegral;
    }

    public String getMobtainintegral() {
        return mobtainintegral;
    }

    public void setMobtainintegral(String mobtainintegral) {
        this.mobtainintegral = mobtainintegral;
    }

    public String getFcobtainintegral() {
        return fcobtainintegral;
    }

    public void setFcobtainintegral(String fcobtainintegral) {
        this.fcobtainintegral = fcobtainintegral;
    }

    public String getPtobtainintegral() {
        return ptobtainintegral;
    }

    public void setPtobtainintegral(String ptobtainintegral) {
        this.ptobtainintegral = ptobtainintegral;
    }

    public Date getBegpaydate() {
        return begpaydate;
    }

    public void setBegpaydate(Date begpaydate) {
        this.begpaydate = begpaydate;
    }

    public Date getEndpaydate() {
        return endpaydate;
    }

    public void setEndpaydate(Date endpaydate) {
        this.endpaydate = endpaydate;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }
}
