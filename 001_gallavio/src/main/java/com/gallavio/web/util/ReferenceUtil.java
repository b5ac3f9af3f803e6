package com.gallavio.web.util;

import com.d3.bi.ejbproxy.ServiceProxy;
import com.gallavio.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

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

	private enum Method_Index{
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
			if(list !=null && list.size()>0){
				int total = list.size();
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
	        if(s !=null && !s.equals("")){
	        StringBuffer sb = new StringBuffer();  
	        try{
		        for (int i = 0; i < s.length(); i++) {  
		            char c = s.charAt(i);  
		            if (c >= 0 && c <= 255) {  
		                sb.append(c);  
		            } else {  
		                byte[] b;  
		                b = Character.toString(c).getBytes("utf-8");  
		                for (int j = 0; j < b.length; j++) {  
		                    int k = b[j];  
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
}
