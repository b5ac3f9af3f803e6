<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>我的积分</title></head>
<body>
<h1>我的积分</h1>
<p>折扣 ${discount}</p>
<table border="1">
	<tr><th>aid</th><th>num</th><th>integral</th><th>add_integral</th><th>add_date</th><th>bid</th><th>card</th><th>bankno</th><th>realname</th><th>identity</th><th>countnum</th><th>counydate</th></tr>
	<c:forEach items="${list}" var="i">
		<tr><td>${i.aid}</td><td>${i.num}</td><td>${i.integral}</td><td>${i.add_integral}</td><td>${i.add_date}</td><td>${i.bid}</td><td>${i.card}</td><td>${i.bankno}</td><td>${i.realname}</td><td>${i.identity}</td><td>${i.countnum}</td><td>${i.counydate}</td></tr>
	</c:forEach>
</table>
<p><a href="admin.do?method=getHivePop">我的推广</a> <a href="dic.do?method=getUserVipList">推广会员</a> <a href="dic.do?method=promoteAdd">推广二维码</a></p>
</body>
</html>
