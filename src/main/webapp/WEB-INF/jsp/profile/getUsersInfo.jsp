<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>个人信息</title></head>
<body>
<h1>个人信息</h1>
<p><a href="indexList.shtml">财富首页</a></p>
<table border="1">
	<tr><th>id</th><th>type</th><th>name</th><th>card</th><th>cardfielis</th><th>cardbegindate</th><th>cardenddate</th><th>license</th><th>licensefile</th><th>licebegindate</th><th>liceendindate</th><th>taxcard</th><th>organization</th><th>state</th><th>sysdate</th></tr>
	<c:forEach items="${list}" var="i">
		<tr><td>${i.id}</td><td>${i.type}</td><td>${i.name}</td><td>${i.card}</td><td>${i.cardfielis}</td><td>${i.cardbegindate}</td><td>${i.cardenddate}</td><td>${i.license}</td><td>${i.licensefile}</td><td>${i.licebegindate}</td><td>${i.liceendindate}</td><td>${i.taxcard}</td><td>${i.organization}</td><td>${i.state}</td><td>${i.sysdate}</td></tr>
	</c:forEach>
</table>

<h2>修改资料</h2>
<form action="tjix.do?method=changermerchantsinfo" method="post" enctype="multipart/form-data">
	<input type="hidden" name="id" value="${list[0].id}">
	类型 <select name="type"><option value="1">个人</option><option value="2">企业</option></select><br>
	姓名 <input name="username" value="${list[0].name}"><br>
	身份证号 <input name="card" value="${list[0].card}"><br>
	身份证有效期 <input name="begin1"> - <input name="end1"> (yyyy-MM-dd)<br>
	身份证照片 <input type="file" name="pic"><br>
	营业执照号 <input name="license" value="${list[0].license}"><br>
	营业执照有效期 <input name="begin2"> - <input name="end2"> (yyyy-MM-dd)<br>
	营业执照照片 <input type="file" name="picpath2"><br>
	<button type="submit">保存</button>
</form>
</body>
</html>
