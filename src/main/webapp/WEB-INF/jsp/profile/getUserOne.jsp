<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>修改商户信息</title></head>
<body>
<h1>修改商户信息</h1>
<p><a href="dic.do?method=getUser">商户信息</a></p>
<c:forEach items="${list}" var="u">
<form action="dic.do?method=updateUserOne" method="post">
	<input type="hidden" name="id" value="${u.id}">
	店名 <input name="storename" value="${u.storename}"><br>
	店铺电话 <input name="storephone" value="${u.storephone}"><br>
	商户性质 <input name="tid" value="${u.tid}"><br>
	经营范围 <input name="scope" value="${u.scope}"><br>
	省 <input name="province" value="${u.province}">
	市 <input name="city" value="${u.city}">
	区 <input name="county" value="${u.county}"><br>
	地址 <input name="address" value="${u.address}"><br>
	坐标 <input name="coordinates" value="${u.coordinates}"><br>
	flag <input name="flag" value="${u.flag}"><br>
	介绍 <textarea name="note">${u.note}</textarea><br>
	logo <input name="logo" value="${u.logo}"><br>
	企业图片 <input name="enterpriseimg" value="${u.enterpriseimg}">
	<input name="enterpriseimg2" value="${u.enterpriseimg2}">
	<input name="enterpriseimg3" value="${u.enterpriseimg3}">
	<input name="enterpriseimg4" value="${u.enterpriseimg4}"><br>
	<button type="submit">保存</button>
</form>
</c:forEach>
</body>
</html>
