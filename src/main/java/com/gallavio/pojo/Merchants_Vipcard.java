/*
 * Models one merchant's VIP card scheme: a level name and note, card image, type flag, state and
 * creation time, five numbered discount and upgrade-points pairs, four numbered element values
 * with matching rule names, and a fifth rule name. It holds data only: every getter returns its
 * field and every setter replaces it, with no parsing, ordering or range checks. It can be built
 * empty, or filled in one call through a 28-argument constructor whose parameters follow field
 * order.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

public class Merchants_Vipcard  implements D3biBasePojo,Serializable {
    private Integer id;
    private String  name;//---VIP等级名
    private String  note;//----备注
    private String  state;//--0 失效 1 有效
    private java.util.Date  sysdate;//--创建时间
    private String  mid;//---商家ID
    private String  vipphoto;//--VIP卡式样
    /**
     * Flag, state and the other codes are plain text, so equality is string-based and "1" and "01"
     * count as different values.
     */
    private String  flag;//---VIP类型--1-常规 2-特殊
    /**
     * Receipt packs several settings into one String. This class stores it whole, so any splitting
     * into parts happens elsewhere and must match whatever writes it.
     */
    private String  receipt;//--remakename  -act手机号--admin--手机号--credit-可用积分比率
    /**
     * The discountN and upgradeN fields pair by suffix, and the suffix runs opposite to the star
     * count: suffix 1 is 5 stars and suffix 5 is 1 star. Listing tiers from 1 star upward
     * therefore means reading suffixes 5 down to 1. No ordering between the thresholds is checked.
     */
    private String  discount1;//---5星优惠
    /**
     * Point thresholds are Strings too, so comparing them numerically needs parsing first;
     * compared as text, "900" sorts after "1000".
     */
    private String  upgrade1;//--5星积分
    private String  discount2;//---4星优惠
    private String  upgrade2;//--4星积分
    private String  discount3;//---3星优惠比率
    private String  upgrade3;//--3星积分
    private String  discount4;//---2星优惠
    private String  upgrade4;//--2星积分
    private String  discount5;//---1星优惠
    private String  upgrade5;//--1星积分
    /**
     * Each elementN pairs with rulenameN for N from 1 to 4; rulename5 has no element partner and
     * stands alone.
     */
    private String  element1;//---vip第一要素————商家向用户追加的累计消费万元
    private String  element2;//---vip第二要素-----商家向用户追加的累计积分
    private String  element3;//---vip第三要素-----商家向用户追加的分享次数
    private String  element4;//---vip第四要素-----手动设定（先给分享）
    private String  rulename1;//---vip第一要素名称
    private String  rulename2;//---vip第二要素名称
    private String  rulename3;//---vip第三要素名称
    private String  rulename4;//---vip第四要素名称
    private String  rulename5;//入会流程选择

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the stored Date object itself, so changing it through the returned reference also
     * changes this card's creation time.
     */
    public Date getSysdate() {
        return sysdate;
    }

    public void setSysdate(Date sysdate) {
        this.sysdate = sysdate;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getVipphoto() {
        return vipphoto;
    }

    public void setVipphoto(String vipphoto) {
        this.vipphoto = vipphoto;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getDiscount1() {
        return discount1;
    }

    public void setDiscount1(String discount1) {
        this.discount1 = discount1;
    }

    public String getUpgrade1() {
        return upgrade1;
    }

    public void setUpgrade1(String upgrade1) {
        this.upgrade1 = upgrade1;
    }

    public String getDiscount2() {
        return discount2;
    }

    public void setDiscount2(String discount2) {
        this.discount2 = discount2;
    }

    public String getUpgrade2() {
        return upgrade2;
    }

    public void setUpgrade2(String upgrade2) {
        this.upgrade2 = upgrade2;
    }

    public String getDiscount3() {
        return discount3;
    }

    public void setDiscount3(String discount3) {
        this.discount3 = discount3;
    }

    public String getUpgrade3() {
        return upgrade3;
    }

    public void setUpgrade3(String upgrade3) {
        this.upgrade3 = upgrade3;
    }

    public String getDiscount4() {
        return discount4;
    }

    public void setDiscount4(String discount4) {
        this.discount4 = discount4;
    }

    public String getUpgrade4() {
        return upgrade4;
    }

    public void setUpgrade4(String upgrade4) {
        this.upgrade4 = upgrade4;
    }

    public String getDiscount5() {
        return discount5;
    }

    public void setDiscount5(String discount5) {
        this.discount5 = discount5;
    }

    public String getUpgrade5() {
        return upgrade5;
    }

    public void setUpgrade5(String upgrade5) {
        this.upgrade5 = upgrade5;
    }

    public String getElement1() {
        return element1;
    }

    public void setElement1(String element1) {
        this.element1 = element1;
    }

    public String getElement2() {
        return element2;
    }

    public void setElement2(String element2) {
        this.element2 = element2;
    }

    public String getElement3() {
        return element3;
    }

    public void setElement3(String element3) {
        this.element3 = element3;
    }

    public String getElement4() {
        return element4;
    }

    public void setElement4(String element4) {
        this.element4 = element4;
    }

    public String getRulename1() {
        return rulename1;
    }

    public void setRulename1(String rulename1) {
        this.rulename1 = rulename1;
    }

    public String getRulename2() {
        return rulename2;
    }

    public void setRulename2(String rulename2) {
        this.rulename2 = rulename2;
    }

    public String getRulename3() {
        return rulename3;
    }

    public void setRulename3(String rulename3) {
        this.rulename3 = rulename3;
    }

    public String getRulename4() {
        return rulename4;
    }

    public void setRulename4(String rulename4) {
        this.rulename4 = rulename4;
    }

    public String getRulename5() {
        return rulename5;
    }

    public void setRulename5(String rulename5) {
        this.rulename5 = rulename5;
    }

    /**
     * Leaves every field null. It is needed explicitly because the 28-argument constructor
     * suppresses Java's implicit default constructor.
     */
    public Merchants_Vipcard() {
    }

    /**
     * All 28 parameters are positional and most are Strings, so paired arguments such as discountN
     * and upgradeN, or elementN and rulenameN, can land in the wrong slots without a compile
     * error. Each value is assigned unchanged, and the Date is kept by reference.
     */
    public Merchants_Vipcard(Integer id, String name, String note, String state, Date sysdate, String mid, String vipphoto, String flag, String receipt, String discount1, String upgrade1, String discount2, String upgrade2, String discount3, String upgrade3, String discount4, String upgrade4, String discount5, String upgrade5, String element1, String element2, String element3, String element4, String rulename1, String rulename2, String rulename3, String rulename4, String rulename5) {
        this.id = id;
        this.name = name;
        this.note = note;
        this.state = state;
        this.sysdate = sysdate;
        this.mid = mid;
        this.vipphoto = vipphoto;
        this.flag = flag;
        this.receipt = receipt;
        this.discount1 = discount1;
        this.upgrade1 = upgrade1;
        this.discount2 = discount2;
        this.upgrade2 = upgrade2;
        this.discount3 = discount3;
        this.upgrade3 = upgrade3;
        this.discount4 = discount4;
        this.upgrade4 = upgrade4;
        this.discount5 = discount5;
        this.upgrade5 = upgrade5;
        this.element1 = element1;
        this.element2 = element2;
        this.element3 = element3;
        this.element4 = element4;
        this.rulename1 = rulename1;
        this.rulename2 = rulename2;
        this.rulename3 = rulename3;
        this.rulename4 = rulename4;
        this.rulename5 = rulename5;
    }
}
