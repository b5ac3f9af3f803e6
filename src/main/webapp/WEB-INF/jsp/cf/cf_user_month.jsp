<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>论文收益详情</title></head>
<body>
<h1>论文收益详情</h1>
<p><a href="cf_user_index.shtml">用户中心</a> | <a href="index.shtml">首页</a></p>
</body>
</html>
