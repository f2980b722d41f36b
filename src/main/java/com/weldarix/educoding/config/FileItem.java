/*
 * Holds a file's name along with visible and checked flags, each with a plain getter and setter.
 * toString prints all five fields, but under the labels FileUtils, fileDaXiao and isVisable
 * instead of the class and field names, so log searches must use those labels.
 */
package com.weldarix.educoding.config;

public class FileItem
{
	private int fileSort = 0;

	private String fileName;
	
	private String fileSize;
	
	private boolean isChecked;

	private boolean isVisible;
	

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}
	

	public void setVisible(boolean isVisible)
	{
		this.isVisible = isVisible;
	}
	
	public void setChecked(boolean isChecked)
	{
		this.isChecked = isChecked;
	}
	
	public boolean isVisible()
	{
		return isVisible;
	}
	
	public boolean isChecked()
	{
		return isChecked;
	}

	@Override
	public String toString()
	{
		return "FileUtils{" +
				"fileSort=" + fileSort +
				", fileName='" + fileName + '\'' +
				", fileDaXiao='" + fileSize + '\'' +
				", isVisable=" + isVisible +
				", isChecked=" + isChecked +
				'}';
	}
}
