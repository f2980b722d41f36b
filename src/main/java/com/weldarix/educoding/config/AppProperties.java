/*
 * Provides a lazily created singleton that loads app.properties from the assets of the AppCtx
 * instance. Because the load calls AppCtx.getInstance().getAssets(), the first getInstance call
 * must come after AppCtx.onCreate. If it comes earlier, the NullPointerException is not caught,
 * since only IOException is handled. A failed read leaves the table null, and getProperty then
 * returns the caller's default for every key.
 */
package com.weldarix.educoding.config;

import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.common.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppProperties
{
	private static AppProperties _instance = null;
	
	private Properties _properties = null;

	private AppProperties()
	{
		_properties = loadProperties("app.properties");
	}
	
	public static AppProperties getInstance()
	{
		if (_instance == null)
		{
			_instance = new AppProperties();
		}
		
		return _instance;
	}
	
	
	private static Properties loadProperties(String propFileName)
	{
		Properties properties = null;

		try
		{
			Properties prop = new Properties();
			InputStream is = AppCtx.getInstance().getAssets().open(propFileName);
			
			if (is != null)
			{
				prop.load(is);
				StreamUtils.close(is);
				
				properties = prop;
			}
		} catch (IOException e)
		{
			// 读取失败时返回null
		}

		return properties;
	}
	
	public String getProperty(String key, String defaultVal)
	{
		if (_properties == null)
		{
			return defaultVal;
		}
		
		String value = _properties.getProperty(key);
		
		// A value that is blank after trimming, such as "   ", counts as absent and gives
		// defaultVal.
		if (value != null && !value.trim().equals(""))
		{
			return value;
		}
		
		return defaultVal;
	}
}
