<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>推广二维码</title></head>
<body>
<h1>推广二维码</h1>
<p>推广码 <span id="code">${code}</span></p>
<p>注册地址 <a id="url" href="${url}">${url}</a></p>
</body>
</html>
