<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>升级申请</title></head>
<body>
<h1>升级申请</h1>
<p><a href="cf_admin_index.shtml">管理中心</a> | <a href="index.shtml">首页</a></p>
</body>
</html>
