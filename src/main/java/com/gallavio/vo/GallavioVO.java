/*
 * Carries a flat set of request and query values between layers as one mutable bean: paging
 * settings, lookup keys and maps, user and site details, date ranges and a run of Integer limits.
 * It holds no logic: every getter returns the field as stored and every setter overwrites it.
 * Arrays, maps and the Date are therefore shared by reference with whoever passed them in. Objects
 * are built either empty through the no-argument constructor and then filled by setters, or all at
 * once through the long positional constructor; fields left unset stay null.
 */
package com.gallavio.vo;

import com.d3.bi.basecommon.vo.D3biValueObject;

import java.util.Date;
import java.util.Map;

/**
 * Implements D3biValueObject, so instances can be passed wherever that type is expected.
 */
public class GallavioVO implements D3biValueObject {
	/**
	 * Fields have package-private access, so other classes in com.gallavio.vo can read and write
	 * them directly, bypassing the accessors.
	 */
	String softid;
	String triberCateID;
	String ringshareid;
	String imageshareid;
	String friendTribeNum;
	String[] customizeCates;
	String[] tribeCateTypeIDs;
	/**
	 * Paging values are stored independently; nothing here checks that targetPage, pagesize,
	 * pagesizes and records agree with each other or are positive.
	 */
	Integer targetPage;
	Integer pagesize;
	Integer[] pagesizes;
	Integer records;
	String key;
	/**
	 * The three maps differ only in their key and value types; each is kept as the caller's own
	 * instance.
	 */
	Map<String, String> inputMap;
	Map<Integer, Integer> inputVlaue;
	Map<Object, Object> mapValue;
	String result;
	String tribeDesc;
	/**
	 * userid here and userId below are two separate fields with separate accessors (getUserid and
	 * getUserId), so setting one leaves the other unchanged.
	 */
	String userid;
	Integer ringid;
	Integer ringfileid;
	Integer imageid;
	String flag;
	String fromid;
	String typeid;
	String pid;
	String p;
	String angry;
	String sympathy;
	String comedy;
	String wap;
	String status;
	String linkid;
	String nviid;
	String type;
	String webname;
	String address;
	String telephone;
	String mailbox;
	/**
	 * state is an Integer while status above is a String; they are unrelated fields.
	 */
	Integer state;
	Date applydate;
	Integer number;
	/**
	 * The twelve Integer fields from dmaxjad to tmaxjar2 are plain holders with no range checks; a
	 * value never set is null, not 0.
	 */
	Integer dmaxjad;
	Integer dmaxjar;
	Integer zmaxjad;
	Integer zmaxjar;
	Integer xmaxjad;
	Integer xmaxjar;
	Integer tmaxjad;
	Integer tmaxjar;
	Integer tmaxjad1;
	Integer tmaxjar1;
	Integer tmaxjad2;
	Integer tmaxjar2;
	Integer booksize;
	/**
	 * begindate and enddate are kept as text, unlike applydate, so no parsing or ordering check
	 * between them happens here.
	 */
	String begindate;
	String enddate;
	String restype;
	 Integer musicsize;
	 /**
	  * userId is the one field in this block that the full constructor does not set.
	  */
	 String userId;

    public String getUserId() {
        return userId;
    }

    /**
     * Writes only userId; the constructor parameter userid fills the other field.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getMusicsize() {
		return musicsize;
	}

	public void setMusicsize(Integer musicsize) {
		this.musicsize = musicsize;
	}

	public String getSoftid() {
		return softid;
	}

	public void setSoftid(String softid) {
		this.softid = softid;
	}

	public String getTriberCateID() {
		return triberCateID;
	}

	public void setTriberCateID(String triberCateID) {
		this.triberCateID = triberCateID;
	}

	public String getRingshareid() {
		return ringshareid;
	}

	public void setRingshareid(String ringshareid) {
		this.ringshareid = ringshareid;
	}

	public String getImageshareid() {
		return imageshareid;
	}

	public void setImageshareid(String imageshareid) {
		this.imageshareid = imageshareid;
	}
	
	public String getFriendTribeNum() {
		return friendTribeNum;
	}

	public void setFriendTribeNum(String friendTribeNum) {
		this.friendTribeNum = friendTribeNum;
	}

	/**
	 * Returns the stored array itself, so changes the caller makes through it are seen by every
	 * holder of this object.
	 */
	public String[] getCustomizeCates() {
		return customizeCates;
	}

	/**
	 * Keeps the passed array reference, so later edits by the caller show up here too.
	 */
	public void setCustomizeCates(String[] customizeCates) {
		this.customizeCates = customizeCates;
	}

	public String[] getTribeCateTypeIDs() {
		return tribeCateTypeIDs;
	}

	public void setTribeCateTypeIDs(String[] tribeCateTypeIDs) {
		this.tribeCateTypeIDs = tribeCateTypeIDs;
	}

	public Integer getTargetPage() {
		return targetPage;
	}

	public void setTargetPage(Integer targetPage) {
		this.targetPage = targetPage;
	}

	/**
	 * No default page size exists: until set, this returns null, and unboxing that into an int
	 * throws NullPointerException.
	 */
	public Integer getPagesize() {
		return pagesize;
	}

	public void setPagesize(Integer pagesize) {
		this.pagesize = pagesize;
	}

	public Integer[] getPagesizes() {
		return pagesizes;
	}

	public void setPagesizes(Integer[] pagesizes) {
		this.pagesizes = pagesizes;
	}

	public Integer getRecords() {
		return records;
	}

	public void setRecords(Integer records) {
		this.records = records;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Like the array accessors, hands out the live map, not a copy.
	 */
	public Map<String, String> getInputMap() {
		return inputMap;
	}

	public void setInputMap(Map<String, String> inputMap) {
		this.inputMap = inputMap;
	}

	public Map<Integer, Integer> getInputVlaue() {
		return inputVlaue;
	}

	public void setInputVlaue(Map<Integer, Integer> inputVlaue) {
		this.inputVlaue = inputVlaue;
	}

	public Map<Object, Object> getMapValue() {
		return mapValue;
	}

	public void setMapValue(Map<Object, Object> mapValue) {
		this.mapValue = mapValue;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getTribeDesc() {
		return tribeDesc;
	}

	public void setTribeDesc(String tribeDesc) {
		this.tribeDesc = tribeDesc;
	}

	/**
	 * Reads the lowercase-named userid field, distinct from getUserId.
	 */
	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public Integer getRingid() {
		return ringid;
	}

	public void setRingid(Integer ringid) {
		this.ringid = ringid;
	}

	public Integer getRingfileid() {
		return ringfileid;
	}

	public void setRingfileid(Integer ringfileid) {
		this.ringfileid = ringfileid;
	}

	public Integer getImageid() {
		return imageid;
	}

	public void setImageid(Integer imageid) {
		this.imageid = imageid;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getFromid() {
		return fromid;
	}

	public void setFromid(String fromid) {
		this.fromid = fromid;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getP() {
		return p;
	}

	public void setP(String p) {
		this.p = p;
	}

	public String getAngry() {
		return angry;
	}

	public void setAngry(String angry) {
		this.angry = angry;
	}

	public String getSympathy() {
		return sympathy;
	}

	public void setSympathy(String sympathy) {
		this.sympathy = sympathy;
	}

	public String getComedy() {
		return comedy;
	}

	public void setComedy(String comedy) {
		this.comedy = comedy;
	}

	public String getWap() {
		return wap;
	}

	public void setWap(String wap) {
		this.wap = wap;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLinkid() {
		return linkid;
	}

	public void setLinkid(String linkid) {
		this.linkid = linkid;
	}

	public String getNviid() {
		return nviid;
	}

	public void setNviid(String nviid) {
		this.nviid = nviid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getWebname() {
		return webname;
	}

	public void setWebname(String webname) {
		this.webname = webname;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getMailbox() {
		return mailbox;
	}

	public void setMailbox(String mailbox) {
		this.mailbox = mailbox;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	/**
	 * The Date is returned as stored, and Date is mutable, so changing it through this reference
	 * alters this object's value.
	 */
	public Date getApplydate() {
		return applydate;
	}

	public void setApplydate(Date applydate) {
		this.applydate = applydate;
	}

	/**
	 * number is kept on its own; no relation to records or other counts is enforced here.
	 */
	public Integer getNumber() {
		return number;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}

	public Integer getDmaxjad() {
		return dmaxjad;
	}

	public void setDmaxjad(Integer dmaxjad) {
		this.dmaxjad = dmaxjad;
	}

	public Integer getDmaxjar() {
		return dmaxjar;
	}

	public void setDmaxjar(Integer dmaxjar) {
		this.dmaxjar = dmaxjar;
	}

	public Integer getZmaxjad() {
		return zmaxjad;
	}

	public void setZmaxjad(Integer zmaxjad) {
		this.zmaxjad = zmaxjad;
	}

	public Integer getZmaxjar() {
		return zmaxjar;
	}

	public void setZmaxjar(Integer zmaxjar) {
		this.zmaxjar = zmaxjar;
	}

	public Integer getXmaxjad() {
		return xmaxjad;
	}

	public void setXmaxjad(Integer xmaxjad) {
		this.xmaxjad = xmaxjad;
	}

	public Integer getXmaxjar() {
		return xmaxjar;
	}

	public void setXmaxjar(Integer xmaxjar) {
		this.xmaxjar = xmaxjar;
	}

	public Integer getTmaxjad() {
		return tmaxjad;
	}

	public void setTmaxjad(Integer tmaxjad) {
		this.tmaxjad = tmaxjad;
	}

	public Integer getTmaxjar() {
		return tmaxjar;
	}

	public void setTmaxjar(Integer tmaxjar) {
		this.tmaxjar = tmaxjar;
	}

	public Integer getTmaxjad1() {
		return tmaxjad1;
	}

	public void setTmaxjad1(Integer tmaxjad1) {
		this.tmaxjad1 = tmaxjad1;
	}

	public Integer getTmaxjar1() {
		return tmaxjar1;
	}

	public void setTmaxjar1(Integer tmaxjar1) {
		this.tmaxjar1 = tmaxjar1;
	}

	public Integer getTmaxjad2() {
		return tmaxjad2;
	}

	public void setTmaxjad2(Integer tmaxjad2) {
		this.tmaxjad2 = tmaxjad2;
	}

	public Integer getTmaxjar2() {
		return tmaxjar2;
	}

	public void setTmaxjar2(Integer tmaxjar2) {
		this.tmaxjar2 = tmaxjar2;
	}

	public Integer getBooksize() {
		return booksize;
	}

	public void setBooksize(Integer booksize) {
		this.booksize = booksize;
	}

	public String getBegindate() {
		return begindate;
	}

	public void setBegindate(String begindate) {
		this.begindate = begindate;
	}

	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public String getRestype() {
		return restype;
	}

	public void setRestype(String restype) {
		this.restype = restype;
	}

	/**
	 * Assigns 58 arguments positionally, in field declaration order. Many adjacent parameters
	 * share a type (runs of String and of Integer), so swapping two still compiles and silently
	 * stores values in the wrong fields. userId, cid, netname, useraccount, start and acc are not
	 * among the parameters and stay null. Adding a field here means extending this signature and
	 * every call to it.
	 */
	public GallavioVO(String softid, String triberCateID, String ringshareid,
				   String imageshareid, String friendTribeNum, String[] customizeCates,
				   String[] tribeCateTypeIDs,Integer targetPage,Integer pagesize, 	Integer[] pagesizes,Integer records,String key, Map<String, String> inputMap,
				   Map<Integer, Integer> inputVlaue, Map<Object, Object> mapValue,String result,String tribeDesc,String userid,
				   Integer ringid,Integer ringfileid,Integer imageid,String flag,String fromid,String typeid,String pid,String p,
				   String angry,String sympathy,String comedy,String wap,String status,String linkid,String nviid,String type,String webname,
				   String address,String telephone,String mailbox,Integer state,Date applydate,Integer number,Integer dmaxjad,Integer dmaxjar,
				   Integer zmaxjad,Integer zmaxjar,Integer xmaxjad,Integer xmaxjar,Integer tmaxjad,Integer tmaxjar,Integer tmaxjad1,Integer tmaxjar1,Integer tmaxjad2,
				   Integer tmaxjar2,Integer booksize,String begindate,String enddate,String restype,Integer musicsize) {
		this.softid = softid;
		this.triberCateID = triberCateID;
		this.ringshareid = ringshareid;
		this.imageshareid = imageshareid;
		this.friendTribeNum = friendTribeNum;
		this.customizeCates = customizeCates;
		this.tribeCateTypeIDs = tribeCateTypeIDs;
		this.targetPage = targetPage;
		this.pagesize = pagesize;
		this.pagesizes = pagesizes;
		this.records = records;
		this.key = key;
		this.inputMap = inputMap;
		this.inputVlaue = inputVlaue;
		this.mapValue = mapValue;
		this.result = result;
		this.tribeDesc = tribeDesc;
		this.userid = userid;
		this.ringid = ringid;
		this.ringfileid = ringfileid;
		this.imageid = imageid;
		this.flag = flag;
		this.fromid = fromid;
		this.typeid = typeid;
		this.pid = pid;
		this.p = p;
		this.angry = angry;
		this.sympathy = sympathy;
		this.comedy = comedy;
		this.wap = wap;
		this.status = status;
		this.linkid = linkid;
		this.nviid = nviid;
		this.type = type;
		this.webname = webname;
		this.address = address;
		this.telephone = telephone;
		this.mailbox = mailbox;
		this.state = state;
		this.applydate = applydate;
		this.number = number;
		this.dmaxjad = dmaxjad;
		this.dmaxjar = dmaxjar;
		this.zmaxjad = zmaxjad;
		this.zmaxjar = zmaxjar;
		this.xmaxjad = xmaxjad;
		this.xmaxjar = xmaxjar;
		this.tmaxjad = tmaxjad;
		this.tmaxjar = tmaxjar;
		this.tmaxjad1 = tmaxjad1;
		this.tmaxjar1 = tmaxjar1;
		this.tmaxjad2 = tmaxjad2;
		this.tmaxjar2 = tmaxjar2;
		this.booksize = booksize;
		this.begindate = begindate;
		this.enddate = enddate;
		this.restype = restype;
		this.musicsize = musicsize;
	}
	/**
	 * Declaring the long constructor removes Java's implicit no-argument one, so this constructor
	 * is what keeps new GallavioVO() and reflective creation through a no-argument constructor
	 * working.
	 */
	public  GallavioVO() {
		super();
	}
	/**
	 * cid, netname, useraccount, start and acc are declared after the constructors; neither
	 * constructor sets them, so they are filled only through their setters or direct package
	 * access.
	 */
	String cid;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}
	String netname;
	public String getNetname() {
		return netname;
	}

	public void setNetname(String netname) {
		this.netname = netname;
	}
	/**
	 * useraccount and acc are Long rather than Integer, so they can hold values beyond the Integer
	 * range; unset, they are null.
	 */
	Long useraccount;
	public Long getUseraccount() {
		return useraccount;
	}

	public void setUseraccount(Long useraccount) {
		this.useraccount = useraccount;
	}
	/**
	 * start holds text, and nothing here parses or validates it.
	 */
	String start;

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	Long acc;
	public Long getAcc() {
		return acc;
	}

	/**
	 * Overwrites acc with the given Long, null included.
	 */
	public void setAcc(Long acc) {
		this.acc = acc;
	}
}
