<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>推广会员</title></head>
<body>
<h1>推广会员</h1>
<form action="dic.do?method=getUserNameVipList" method="post">
	姓名或手机号 <input name="mobile"> <button type="submit">查询</button>
</form>
<p>总积分 ${totalintegral}</p>
<table border="1">
	<tr><th>id</th><th>phone</th><th>regdate</th><th>integral</th><th>mobile</th><th>vipname</th><th>takemoney</th><th>sysdate</th></tr>
	<c:forEach items="${pageSupport.result}" var="u">
		<tr><td>${u.id}</td><td>${u.phone}</td><td>${u.regdate}</td><td>${u.integral}</td><td>${u.mobile}</td><td>${u.vipname}</td><td>${u.takemoney}</td><td>${u.sysdate}</td></tr>
	</c:forEach>
</table>
<p>第 ${pageSupport.currentPageNo} / ${pageSupport.totalPageCount} 页</p>
</body>
</html>
