/*
 * Two file-to-file image jobs with javax.imageio: cropping decodes only a rectangle of the first
 * image through a reader for the named format, and zooming scales the whole image to a fixed size,
 * keeping alpha only when the target format can store it.
 */
package com.gallavio.web.util;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.stream.ImageInputStream;

/**
 * 图片裁剪、缩放
 */
public class ImageHelper {

	/**
	 * 按图片格式裁剪图片
	 * @param type 图片格式（文件扩展名，如 jpg、png、gif）
	 * @param src 源图片路径
	 * @param dest 裁剪后图片路径
	 * @param x 裁剪区域左上角x坐标
	 * @param y 裁剪区域左上角y坐标
	 * @param w 裁剪区域宽度
	 * @param h 裁剪区域高度
	 */
	public static void cutImageType(String type, String src, String dest, int x, int y, int w, int h) throws IOException {
		Iterator<ImageReader> iterator = ImageIO.getImageReadersByFormatName(type);
		// An unknown format has no reader, and next() throws NoSuchElementException.
		ImageReader reader = iterator.next();
		ImageInputStream iis = ImageIO.createImageInputStream(new File(src));
		try {
			reader.setInput(iis, true);
			ImageReadParam param = reader.getDefaultReadParam();
			// Only this rectangle is decoded; a rectangle wholly outside the image makes read
			// throw IllegalArgumentException.
			param.setSourceRegion(new Rectangle(x, y, w, h));
			// Index 0: for a multi-frame GIF only the first frame is cut.
			BufferedImage bi = reader.read(0, param);
			ImageIO.write(bi, type, new File(dest));
		} finally {
			reader.dispose();
			iis.close();
		}
	}

	/**
	 * 把图片缩放到指定宽高
	 * @param src 源图片路径
	 * @param dest 缩放后图片路径（格式取扩展名）
	 * @param w 宽度
	 * @param h 高度
	 */
	public static void zoomImage(String src, String dest, int w, int h) throws IOException {
		BufferedImage srcImg = ImageIO.read(new File(src));
		// The format is the text after the last dot: "a/b.png" gives "png".
		String type = dest.substring(dest.lastIndexOf(".") + 1);
		// 目标格式（如jpg）不能存透明通道时按RGB缩放
		int imageType = srcImg.getColorModel().hasAlpha() && ImageIO.getImageWriters(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_ARGB), type).hasNext() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
		// Aspect ratio is not kept; the image is stretched to exactly w by h.
		BufferedImage destImg = new BufferedImage(w, h, imageType);
		Graphics2D g = destImg.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(srcImg, 0, 0, w, h, null);
		g.dispose();
		ImageIO.write(destImg, type, new File(dest));
	}
}
