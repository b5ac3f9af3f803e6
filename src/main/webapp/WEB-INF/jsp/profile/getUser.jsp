<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>商户信息</title></head>
<body>
<h1>商户信息</h1>
<p><a href="indexList.shtml">财富首页</a></p>
<table border="1">
	<tr><th>id</th><th>mobile</th><th>username</th><th>storename</th><th>storephone</th><th>tid</th><th>scope</th><th>province</th><th>city</th><th>county</th><th>address</th><th>coordinates</th><th>flag</th><th>note</th><th>logo</th><th>enterpriseimg</th><th>enterpriseimg2</th><th>enterpriseimg3</th><th>enterpriseimg4</th><th>channel</th><th>sysdate</th><th></th></tr>
	<c:forEach items="${list}" var="u">
		<tr><td>${u.id}</td><td>${u.mobile}</td><td>${u.username}</td><td>${u.storename}</td><td>${u.storephone}</td><td>${u.tid}</td><td>${u.scope}</td><td>${u.province}</td><td>${u.city}</td><td>${u.county}</td><td>${u.address}</td><td>${u.coordinates}</td><td>${u.flag}</td><td>${u.note}</td><td>${u.logo}</td><td>${u.enterpriseimg}</td><td>${u.enterpriseimg2}</td><td>${u.enterpriseimg3}</td><td>${u.enterpriseimg4}</td><td>${u.channel}</td><td>${u.sysdate}</td>
			<td><a href="dic.do?method=getUserOne&amp;id=${u.id}">修改</a></td></tr>
	</c:forEach>
</table>
</body>
</html>
