/*
 * Recursively empties and removes directories on the file system. clearDirectory deletes every
 * plain file under a path; for each subdirectory it first empties it and then removes it.
 * deleteDirectory empties a path through clearDirectory and then deletes the path itself. Because
 * the two methods call each other, nesting of any depth is walked depth-first.
 */
package com.weldarix.educoding.common.util;

import android.annotation.SuppressLint;

import java.io.File;

@SuppressLint("SimpleDateFormat")
public class FileUtils {
	/**
	 * 清空目录
	 * @param dirPath 目录路径
	 * @return 是否删除过子目录
	 */
	public static boolean clearDirectory(String dirPath) {
		boolean flag = false;
		File file = new File(dirPath);
		// A missing path returns false without touching anything.
		if (!file.exists()) {//判断是否待删除目录是否存在
			return flag;
		}
		if (file.isDirectory()) {
			String[] content = file.list();//取得当前目录下所有文件和文件夹
			for (int i = 0; i < content.length; i++) {
				File temp = null;
				// Avoids doubling the separator: "/a/" and "/a" both join with "b" to give "/a/b".
				if (dirPath.endsWith(File.separator)) {
					temp = new File(dirPath + content[i]);
				} else {
					temp = new File(dirPath + File.separator + content[i]);
				}
				if(temp.isFile()){
					temp.delete();
				}
				if (temp.isDirectory()) {
					clearDirectory(dirPath+"/"+ content[i]);//先删除文件夹里面的文件
					deleteDirectory(dirPath+"/"+ content[i]);//再删除空文件夹
					// flag only reports that a subdirectory was found at this level; deleting
					// plain files leaves it false.
					flag = true;
				}
			}
		}
		return flag;
	}
	/**
	 * 根据路径删除指定的目录或文件，无论存在与否
	 * @param sPath  要删除的目录或文件
	 */
	public static void deleteDirectory(String sPath) {
		try{

			// 删除掉文件夹下面所有的内容
			clearDirectory(sPath);
			// 删除目录本身
			String filePath = sPath.toString();
			File myFilePath = new File(filePath);
			// delete succeeds only on a file or an empty directory, and its boolean result is
			// ignored.
			myFilePath.delete();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
