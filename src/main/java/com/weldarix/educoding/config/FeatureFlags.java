/*
 * Holds two mutable static booleans shared process-wide, starting true and false.
 */
package com.weldarix.educoding.config;

public class FeatureFlags 
{
    public static boolean enabled = true;
    
    public static boolean collectUrlPending = false;
}
