/*
 * Filtering and sorting helpers over lists of row maps, plus a lazy cache of eight reference lists
 * loaded from a remote service. Matching is delegated to the SoftAopHelp in softHelp, and ordering
 * to Util.sortRows. Proxy, service id, method names and helper all sit in static fields although
 * their setters are instance methods, so configuring one instance configures every instance. Each
 * cached list comes from serviceProxy.doService, using the method name that a Method_Index ordinal
 * picks from methodNames. It stays in a static field until that field is nulled. Loading exchange
 * goods also loads goods amounts and writes an "amount" entry into each goods row.
 */
package com.gallavio.web.util;

import com.d3.bi.basecommon.vo.EventResponse;
import com.d3.bi.ejbproxy.ServiceProxy;
import com.gallavio.util.StringUtil;
import com.gallavio.util.Util;
import com.gallavio.vo.SoftValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReferenceUtil {

	private final static Log logger = 
		LogFactory.getLog(ReferenceUtil.class);

	private static ServiceProxy serviceProxy;
	private static String serviceId;
	private static String[] methodNames;
	private static com.gallavio.web.util.SoftAopHelp softHelp;
	

	public String[] getMethodNames() {
		return methodNames;
	}

	/**
	 * This instance setter writes a static field, so the value is shared by every ReferenceUtil
	 * and the last call from any instance wins.
	 */
	public void setMethodNames(String[] methodNames) {
		this.methodNames = methodNames;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public ServiceProxy getServiceProxy() {
		return serviceProxy;
	}

	public void setServiceProxy(ServiceProxy serviceProxy) {
		this.serviceProxy = serviceProxy;
	}

	public SoftAopHelp getSoftHelp() {
		return softHelp;
	}

	public void setSoftHelp(SoftAopHelp softHelp) {
		this.softHelp = softHelp;
	}

	// 顺序对应 methodNames 中的服务方法名下标
	private enum Method_Index{
		/**
		 * methodNames must hold at least eight names in this order. For example, index 0 serves
		 * exchange goods, 5 goods types and 7 goods amounts.
		 */
		loadExchangeGoodsListAll,loadMerchantsUserInfoListAll,loadMerchantsVipcardListAll,
		loadMerchantsUserListAll,loadGoodsBrandListAll,loadGoodsTypeListAll,loadMerchantsTypeListAll,
		loadGoodsAmountListAll,
		};

		/**
		 * 排序 
		 * @param list
		 *original type
		 * @param sortProperty
		 *original type
		 * @return list
		 *original type
		 */
		public Collection sortCollection(Collection list,String sortProperty){
			// A null input becomes a new empty list; otherwise rows are sorted by sortProperty in
			// descending order. If sorting throws, the message is logged at info level and the
			// original unsorted collection is returned, because coll still holds it.
			Collection coll = list;
			try{
				if(coll==null){
					coll = new ArrayList();
				}else{
					coll = Util.sortRows(list,sortProperty,"desc");
				}
			}catch(Exception e){
				logger.info("when sort by  "+sortProperty+" got an error :"+e.getMessage());
			}
			return coll;
		}
		
		/**
		 * 排序 
		 * @param list
		 *original type
		 * @param sortProperty
		 *original type
		 * @return list
		 *original type
		 */
		public Collection sortCollectionAsc(Collection list,String sortProperty){
			// Ascending twin of sortCollection, with the same null and failure handling.
			Collection coll = list;
			try{
				if(coll==null){
					coll = new ArrayList();
				}else{
					coll = Util.sortRows(list,sortProperty,"asc");
				}
			}catch(Exception e){
				logger.info("when sort by  "+sortProperty+" got an error :"+e.getMessage());
			}
			return coll;
		}
		
		/**
		 * 多个条件单个匹配查询  
		 * @param selList
		 *original type
		 * @param searchKey
		 *original type
		 * @param selectColumns
		 *original type
		 * @return list
		 *original type
		 */

		  public List searchByKeyEqual(List selList, String[] searchKey, String[] selectColumns)
		  {
			    // Keys are applied one after another. Each round filters the previous result by
			    // searchKey[i] on column selectColumns[i] and re-sorts it by "id" descending, so
			    // selectColumns needs at least as many entries as searchKey. With an empty
			    // searchKey the loop never runs and the unsorted input is returned, not this empty
			    // list.
			    List list = new ArrayList();
			    for (int i = 0; i < searchKey.length; i++)
			    {
			    	list = (List)this.softHelp.searchNetSortByKeyEqual(selList, searchKey[i], selectColumns[i]);
				    list = (List)sortCollection(list, "id");
				    selList = list;
			    }
			    return selList;
			  }
		  
		  /**
		   * 多个条件(模糊)匹配查询 
		   * @param selList
		   *original type
		   * @param searchKey
		   *original type
		   * @param selectColumns
		   *original type
		   * @param orderby
		   *original type
		   * @return
		   *original type
		   */
		  public List getResultByKeyEqual(List selList, String[] searchKey, String[] selectColumns, String orderby)
		  {
		    // Narrows selList once per key through softHelp.getByKeyEqual, then sorts once by
		    // orderby descending. Unlike searchByKeyEqual, the sort runs even when searchKey is
		    // empty.
		    for (int i = 0; i < searchKey.length; i++)
		    {
		      selList = (List)this.softHelp.getByKeyEqual(selList, searchKey[i], selectColumns[i]);
		    }
		    selList = (List)sortCollection(selList, orderby);
		    return selList;
		  }

		  
		  /**
		   * 多个条件多个匹配查询
		   * @param topList
		   * @param searchKey
		   * @param selectColumns
		   * @param orderby
		   * @return
		   */
		  public List searchResultByKeyEqualAsc(List topList,String[] searchKey,String[] selectColumns,String orderby)
		    {
		      // Same key-by-key narrowing as searchResultByKeyEqual, but the final order is
		      // ascending through sortCollectionASC.
		      for (int i = 0; i < searchKey.length; i++)
		      {
		        topList = (List)this.softHelp.searchByKeyEqual(topList, searchKey[i], selectColumns[i]);
		      }
		      topList=(List)sortCollectionASC(topList, orderby);
		      return topList;

		    }

		  /**
		   * 单个条件单个匹配查询
		   * @param topList
		   * @param searchKey
		   * @param selectColumns
		   * @param orderby
		   * @return
		   */
		  public List searchResultListByKey(List topList,String searchKey,String[] selectColumns,String orderby)
		    {
		      List list=null;
		      // When StringUtil.isNullOrBlank accepts the key, a new empty list is returned
		      // instead of topList, so an empty search shows no rows. Otherwise the one key is
		      // searched across all selectColumns and the hits are sorted descending by orderby.
		      if(com.gallavio.util.StringUtil.isNullOrBlank(searchKey)){
		        list= new ArrayList();
		      }else{
		        list=(List)this.softHelp.searchByKey(topList, searchKey, selectColumns);
		        list=(List)sortCollection(list, orderby);
		      }
		      return list;
		  }
		  
		  
		  /**
		   * 多个条件多个匹配(模糊)查询
		   * @param topList
		   * @param searchKey
		   * @param selectColumns
		   * @param orderby
		   * @return
		   */
		  public List searchResultByKeyEqual(List topList,String[] searchKey,String[] selectColumns,String orderby)
		    {
		      // Each key narrows topList on its matching column, and the remaining rows are sorted
		      // once by orderby descending.
		      for (int i = 0; i < searchKey.length; i++)
		      {
		        topList = (List)this.softHelp.searchByKeyEqual(topList, searchKey[i], selectColumns[i]);
		      }
		      topList=(List)sortCollection(topList, orderby);
		      return topList;

		    }
		  
		  /**
		   * 单个条件单个匹配查询
		   * @param topList
		   * @param searchKey
		   * @param selectColumns
		   * @param orderby
		   * @return
		   */
		  public List searchResultListByKeyAsc(List topList,String searchKey,String[] selectColumns,String orderby)
		    {
		      List list=null;
		      // Ascending counterpart of searchResultListByKey, with the same empty-list result
		      // for a key that isNullOrBlank accepts.
		      if(com.gallavio.util.StringUtil.isNullOrBlank(searchKey)){
		        list= new ArrayList();
		      }else{
		        list=(List)this.softHelp.searchByKey(topList, searchKey, selectColumns);
		        list=(List)sortCollectionAsc(list, orderby);
		      }
		      return list;
		  }
		  
		  
		  /**
		   * 字符分离
		   * @param content
		   * @param split
		   * @return
		   */
		  public String[] searchContentSplit(String content,String split)
		  {
			  String[] result=this.softHelp.searchContentSplit(content, split);
			  return result;
		  }
		  

		  /**
		   * 生成排行榜
		   * 依据值生成排行榜
		   * @param url
		   * @return
		   */
		  public List searchList(String url){
			  List list=new ArrayList();
			  // The new ArrayList is replaced at once by softHelp's list, so a null from softHelp
			  // is returned as null.
			  list=this.softHelp.searchList(url);
			  return list;
		  }
		  
		  /**
		   * 排序 
		   * @param list
		   *original type
		   * @param sortProperty
		   *original type
		   * @return list
		   *original type
		   */
		  public Collection sortCollectionASC(Collection list,String sortProperty){
			  // Behaves like sortCollectionAsc but reassigns the parameter. On a sort failure the
			  // caller gets its own collection back unsorted.
			  try{
				  if(list==null){
					  list = new ArrayList();
				  }else{
					  list = Util.sortRows(list,sortProperty,"asc");
				  }
			  }catch(Exception e){
				  logger.info("when sort by  "+sortProperty+" got an error :"+e.getMessage());
			  }
			  return list;
	  	  }
		  
		  
		  public static String getStringSection(){
				Date now=new Date();
				// Pattern "m" formats only the minute of the hour, 0 to 59. An even minute such as
				// 14 gives "ddd" and an odd one such as 7 gives the empty string, so the result
				// changes each minute with the system clock.
				SimpleDateFormat sfarmat=new SimpleDateFormat("m");
				String strNow=sfarmat.format(now);
				Integer date=Integer.parseInt(strNow);
				String section="";
				if(date % 2 ==0){
					section="ddd";
				return section;
			}
				return section;
		 }

		public List getRandomRecords(int num,List list){
			List resultList = new ArrayList();
			// A null or empty list gives a new empty list.
			if(list !=null && list.size()>0){
				int total = list.size();
				// With no more than num rows, the caller's own list object is returned, not a
				// copy.
				if(total <=num){
					return list;
				}else{
					// 随机取一段连续的 num 条记录
					int startPos = (int)(Math.random()*(total-num+1));
					for(int i=0;i<num;i++){
						resultList.add(list.get(startPos+i));
					}
					return resultList;
					
				}
				
			}
			return resultList;
		}
		 
		public static String toUtf8String(String s) {  
	        // Both null and the empty string return null.
	        if(s !=null && !s.equals("")){
	        StringBuffer sb = new StringBuffer();  
	        try{
		        for (int i = 0; i < s.length(); i++) {  
		            char c = s.charAt(i);  
		            // Chars 0 to 255, including Latin-1 letters, spaces and URL-reserved
		            // characters, are appended unchanged. Every other char is written as its UTF-8
		            // bytes, each as "%" plus upper-case hex.
		            if (c >= 0 && c <= 255) {  
		                sb.append(c);  
		            } else {  
		                byte[] b;  
		                b = Character.toString(c).getBytes("utf-8");  
		                for (int j = 0; j < b.length; j++) {  
		                    int k = b[j];  
		                    // Java bytes are signed, so 256 is added to negatives: byte -28
		                    // becomes 228 and is written as %E4. Chars above 255 encode to
		                    // multi-byte sequences whose bytes are all 0x80 or above, so every
		                    // escape has two hex digits.
		                    if (k < 0)  
		                        k += 256;  
		                    sb.append("%" + Integer.toHexString(k).toUpperCase());  
		                }  
		       }  
		    }  
		
	        }catch(Exception e){
	        	e.printStackTrace();
	        }
	        return sb.toString();
	        }else{
	        	return null;
	        }
	    } 

    /**
     * Static caches of row maps shared by all instances. Null means not yet loaded, and the public
     * static setters let other code replace a list directly.
     */
    private static List<Map> exchangeGoodsListAll;

    private static List<Map> merchantsUserInfoListAll;
    
    private static List<Map> merchantsVipcardListAll;

    private static List<Map> merchantsUserListAll;

	private static List<Map> goodsBrandListAll;

	private static List<Map> goodsTypeListAll;

	private static List<Map> merchantsTypeListAll; 
	
	private static List<Map> goodsAmountListAll; 
	
	public static List<Map> getGoodsAmountListAll() {
		return goodsAmountListAll;
	}

	public static void setGoodsAmountListAll(List<Map> goodsAmountListAll) {
		ReferenceUtil.goodsAmountListAll = goodsAmountListAll;
	}

	public static List<Map> getMerchantsTypeListAll() {
		return merchantsTypeListAll;
	}

	public static void setMerchantsTypeListAll(List<Map> merchantsTypeListAll) {
		ReferenceUtil.merchantsTypeListAll = merchantsTypeListAll;
	}

	public static List<Map> getGoodsTypeListAll() {
		return goodsTypeListAll;
	}

	public static void setGoodsTypeListAll(List<Map> goodsTypeListAll) {
		ReferenceUtil.goodsTypeListAll = goodsTypeListAll;
	}

	public static List<Map> getGoodsBrandListAll() {
		return goodsBrandListAll;
	}

	public static void setGoodsBrandListAll(List<Map> goodsBrandListAll) {
		ReferenceUtil.goodsBrandListAll = goodsBrandListAll;
	}

	public static List<Map> getMerchantsUserListAll() {
		return merchantsUserListAll;
	}

	public static void setMerchantsUserListAll(List<Map> merchantsUserListAll) {
		ReferenceUtil.merchantsUserListAll = merchantsUserListAll;
	}

	public static List<Map> getMerchantsVipcardListAll() {
		return merchantsVipcardListAll;
	}

	public static void setMerchantsVipcardListAll(
			List<Map> merchantsVipcardListAll) {
		ReferenceUtil.merchantsVipcardListAll = merchantsVipcardListAll;
	}

	public static List<Map> getMerchantsUserInfoListAll() {
		return merchantsUserInfoListAll;
	}

	public static void setMerchantsUserInfoListAll(
			List<Map> merchantsUserInfoListAll) {
		ReferenceUtil.merchantsUserInfoListAll = merchantsUserInfoListAll;
	}

	public static List<Map> getExchangeGoodsListAll() {
		return exchangeGoodsListAll;
	}

	public static void setExchangeGoodsListAll(List<Map> exchangeGoodsListAll) {
		ReferenceUtil.exchangeGoodsListAll = exchangeGoodsListAll;
	}

	public ReferenceUtil(){
	}

	/**
	 * 加载用户信息列表
	 * @return
	 */
    public synchronized List getMerchantsUserInfoList() {
    	// The first call with a null field loads from the service and stores the result. Later
    	// calls return that same list object, so any change a caller makes to it is seen by every
    	// other caller.
    	if(merchantsUserInfoListAll == null){
    		merchantsUserInfoListAll = loadMerchantsUserInfoListAll();
    	}
		return merchantsUserInfoListAll;
	}

	private static List<Map> loadMerchantsUserInfoListAll() {
		List<Map> list = null;
		SoftValue vo = new SoftValue();
		// The request is an empty SoftValue and the method name is methodNames[1]. The business
		// data is cast to a list of row maps.
		EventResponse event = serviceProxy.doService(vo, serviceId, methodNames[Method_Index.loadMerchantsUserInfoListAll.ordinal()]);
		list = (List) event.getBusinessData();
		return list;
	}
	
	public void reloadMerchantsUserInfoListAll(){
		// The loader's result is not stored here, so the field stays null and the next
		// getMerchantsUserInfoList call fetches the list again.
		merchantsUserInfoListAll = null;
		loadMerchantsUserInfoListAll();
	}

	/**
	 * 加载商家会员卡列表
	 * @return
	 */
	public synchronized List getMerchantsVipcardList() {
		if(merchantsVipcardListAll == null){
			merchantsVipcardListAll = loadMerchantsVipcardListAll();
    	}
		return merchantsVipcardListAll;
	}
	
	private static List<Map> loadMerchantsVipcardListAll() {
		List<Map> list = null;
		SoftValue vo = new SoftValue();
		// Method name methodNames[2].
		EventResponse event = serviceProxy.doService(vo, serviceId, methodNames[Method_Index.loadMerchantsVipcardListAll.ordinal()]);
		list = (List) event.getBusinessData();
		return list;
	}

	public void reloadMerchantsVipcardListAll(){
		merchantsVipcardListAll = null;
		loadMerchantsVipcardListAll();
	}

	/**
	 * 加载商品品牌列表
	 * @return
	 */
	public synchronized List getGoodsBrandList() {
    	if(goodsBrandListAll == null){
    		goodsBrandListAll = loadGoodsBrandListAll();
    	}
		return goodsBrandListAll;
	}
	
	private static List<Map> loadGoodsBrandListAll() {
		List<Map> list = null;
		SoftValue vo = new SoftValue();
		// Method name methodNames[4].
		EventResponse event = serviceProxy.doService(vo, serviceId, methodNames[Method_Index.loadGoodsBrandListAll.ordinal()]);
		list = (List) event.getBusinessData();
		return list;
	}

	public void reloadGoodsBrandListAll(){
		goodsBrandListAll = null;
		loadGoodsBrandListAll();
	}

	/**
	 * 加载商品类型列表
	 * @return
	 */
	public synchronized List getGoodsTypeList() {
    	if(goodsTypeListAll == null){
    		goodsTypeListAll = loadGoodsTypeListAll();
    	}
		return goodsTypeListAll;
	}
	
	private static List<Map> loadGoodsTypeListAll() {
		List<Map> list = null;
		SoftValue vo = new SoftValue();
		// Method name methodNames[5].
		EventResponse event = serviceProxy.doService(vo, serviceId, methodNames[Method_Index.loadGoodsTypeListAll.ordinal()]);
		list = (List) event.getBusinessData();
		return list;
	}

	public void reloadGoodsTypeListAll(){
		goodsTypeListAll = null;
		loadGoodsTypeListAll();
	}


	/**
	 * 加载商户类型列表
	 * @return
	 */
	public synchronized List getMerchantsTypeList() {
    	if(merchantsTypeListAll == null){
    		merchantsTypeListAll = loadMerchantsTypeListAll();
    	}
		return merchantsTypeListAll;
	}
	
	private static List<Map> loadMerchantsTypeListAll() {
		List<Map> list = null;
		SoftValue vo = new SoftValue();
		// Method name methodNames[6].
		EventResponse event = serviceProxy.doService(vo, serviceId, methodNames[Method_Index.loadMerchantsTypeListAll.ordinal()]);
		list = (List) event.getBusinessData();
		return list;
	}

	public void reloadMerchantsTypeListAll(){
		merchantsTypeListAll = null;
		loadMerchantsTypeListAll();
	}

	/**
	 * 加载商品数量列表
	 * @return
	 */
	public synchronized List getGoodsAmountList() {
    	if(goodsAmountListAll == null){
    		goodsAmountListAll = loadGoodsAmountListAll();
    	}
		return goodsAmountListAll;
	}
	
	private static List<Map> loadGoodsAmountListAll() {
		List<Map> list = null;
		SoftValue vo = new SoftValue();
		// Method name methodNames[7].
		EventResponse event = serviceProxy.doService(vo, serviceId, methodNames[Method_Index.loadGoodsAmountListAll.ordinal()]);
		list = (List) event.getBusinessData();
		return list;
	}

	public void reloadGoodsAmountListAll(){
		goodsAmountListAll = null;
		loadMerchantsTypeListAll();
	}


	/**
	 * 加载所有商家用户列表
	 * @return
	 */
	public synchronized List getMerchantsUserList() {
    	if(merchantsUserListAll == null){
    		merchantsUserListAll = loadMerchantsUserListAll();
    	}
		return merchantsUserListAll;
	}
	
	private static List<Map> loadMerchantsUserListAll() {
		List<Map> list = null;
		SoftValue vo = new SoftValue();
		// Method name methodNames[3].
		EventResponse event = serviceProxy.doService(vo, serviceId, methodNames[Method_Index.loadMerchantsUserListAll.ordinal()]);
		list = (List) event.getBusinessData();
		return list;
	}

	public void reloadMerchantsUserUserListAll(){
		merchantsUserListAll = null;
		loadMerchantsUserListAll();
	}

	/**
	 * 产品列表
	 * @return
	 */
	public synchronized List getExchangeGoodsList() {
		if(exchangeGoodsListAll == null){
			exchangeGoodsListAll = loadExchangeGoodsListAll();
		}
		return exchangeGoodsListAll;
	}
	
	private static List<Map> loadExchangeGoodsListAll() {
		List<Map> list = null;
		SoftValue vo = new SoftValue();
		// Method name methodNames[0].
		EventResponse event = serviceProxy.doService(vo, serviceId, methodNames[Method_Index.loadExchangeGoodsListAll.ordinal()]);
		list = (List) event.getBusinessData();

		//在此函数体内新增产品数量一栏
		ReferenceUtil util = new ReferenceUtil();
		List goodsAmountList = util.getGoodsAmountList();
		// Each goods row's "id" must be a Long and each amount row's "gid" a String. The id is
		// turned into decimal text so the two can be compared with equals.
		for(int i=0;i<list.size();i++){
			Map exchangeGoods = list.get(i);
			
			String id = Long.toString((Long)exchangeGoods.get("id"));
			// The scan stops at the first matching gid. Each non-matching row before it writes an
			// amount that the match then overwrites, so a goods row with no match keeps the value
			// from the last amount row scanned. An empty amount list leaves the row with no
			// "amount" key at all.
			for(int j=0;j<goodsAmountList.size();j++){
				Map goodsAmount = (Map)goodsAmountList.get(j);
				String gid = (String) goodsAmount.get("gid");
				
				if(gid.equals(id)){
					String amount = Long.toString((Long)goodsAmount.get("amount")) ;
					
					//修改一下，制作假商品数量
					exchangeGoods.put("amount", (new Random().nextInt(100))+amount);
					break;
				}else{
					//修改一下，制作假商品数量
					exchangeGoods.put("amount", (new Random().nextInt(100))+"0");
				}
			}
		}
		return list;
	}

	/**
	 * Static, unlike the other reload methods. It clears the cache and runs the loader, but the
	 * loaded list, with the amount entries written into it, is not kept, so the next
	 * getExchangeGoodsList call loads again.
	 */
	public static void reloadExchangeGoodsListAll(){
		exchangeGoodsListAll = null;
		loadExchangeGoodsListAll();
	}
}
