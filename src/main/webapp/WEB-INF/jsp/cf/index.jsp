<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>金盟</title></head>
<body>
<h1>金盟</h1>
<p>${sessionScope.phone}</p>
<c:choose>
	<c:when test="${sessionScope.user_type == 3}"><p><a href="cf_admin_index.shtml">管理中心</a></p></c:when>
	<c:otherwise><p><a href="cf_user_index.shtml">用户中心</a></p></c:otherwise>
</c:choose>
<p><a href="${pageContext.request.contextPath}/sw/index.shtml">代理系统</a></p>
<h2>修改密码</h2>
<form action="dic.do?method=cfUserRestPassword" method="post">
	原密码 <input name="old_password" type="password"><br>
	新密码 <input name="new_password" type="password"><br>
	确认新密码 <input name="new_repassword" type="password"><br>
	<button type="submit">修改</button>
</form>
<p><a href="dic.do?method=UserLogout">退出登录</a></p>
</body>
</html>
