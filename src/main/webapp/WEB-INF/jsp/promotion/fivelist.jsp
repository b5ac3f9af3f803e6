<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>我的推广</title></head>
<body>
<h1>我的推广</h1>
<table border="1">
	<tr><th>phone</th><th>integral</th><th>type</th><th>flag</th><th>regdate</th></tr>
	<c:forEach items="${zlist}" var="z">
		<tr><td>${z.phone}</td><td>${z.integral}</td><td>${z.type}</td><td>${z.flag}</td><td>${z.regdate}</td></tr>
	</c:forEach>
</table>

<h2>邀请的手机号</h2>
<form action="admin.do?method=getMobile" method="post">
	手机号 <input name="mobile"> <button type="submit">查询</button>
</form>
<table border="1">
	<tr><th>mobile</th><th>type</th><th>sysdate</th><th>id</th><th>mid</th><th>uid</th><th>tgmid</th><th>tguid</th><th>integral</th></tr>
	<c:forEach items="${five_list}" var="f">
		<tr><td>${f.mobile}</td><td>${f.type}</td><td>${f.sysdate}</td><td>${f.id}</td><td>${f.mid}</td><td>${f.uid}</td><td>${f.tgmid}</td><td>${f.tguid}</td><td>${f.integral}</td></tr>
	</c:forEach>
</table>
<p>第 ${pageSupport.currentPageNo} / ${pageSupport.totalPageCount} 页</p>
</body>
</html>
