<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>理财推广</title></head>
<body>
<h1>理财推广</h1>
<p>我的推广码：${sessionScope.sigen_flag}</p>
<p>推广链接：<a href="dic.do?method=toRegisteredByInvenst&amp;sigen=${sessionScope.sigen_flag}">dic.do?method=toRegisteredByInvenst&amp;sigen=${sessionScope.sigen_flag}</a></p>
<p><a href="syauth.do?method=getMerchantsInvenstList">我推广的理财经理</a></p>
</body>
</html>
