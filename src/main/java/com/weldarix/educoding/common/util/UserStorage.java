/*
 * Persists one User object by Java serialization to "user.txt" in the app's internal files
 * directory. readUser returns the stored object, or a freshly constructed User on any failure such
 * as a missing file. writeUser overwrites the file and swallows errors. getUserId builds on
 * readUser and maps a null id to "". clearUser and deleteUser remove the file, so later reads
 * return an empty User.
 */
package com.weldarix.educoding.common.util;

import android.content.Context;

import com.weldarix.educoding.service.model.User;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class UserStorage {

    /**
     * 读保存的用户信息
     *
     * @param context 上下文对象Context
     * @return User 用户信息，读取失败为新建的空User
     */
    public static User readUser(Context context) {
        User user =new User() ;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(context.getFilesDir() + "/user.txt");
            ObjectInputStream ois = new ObjectInputStream(fis);
            // The file must hold a User written by writeUser; any other class or a changed
            // serialized form lands in the catch and leaves the empty User.
            user = (User) ois.readObject();
            ois.close();
        } catch (Exception e) {

        } finally {
            // Closes the underlying file stream even when the object stream was never created.
            StreamUtils.close(fis);
        }

        return user;
    }

    /**
     * 保存用户信息
     *
     * @param context  上下文对象Context
     * @param user 用户信息
     */
    public static void writeUser(Context context, User user) {
        try {
            FileOutputStream fos = new FileOutputStream(context.getFilesDir() + "/user.txt");
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(user);
            oos.flush();
            oos.close();
        } catch (Exception e) {

        }
    }

    /**
     * 获取用户Id,为了不报空指针异常，获取一个就在这里进行判断处理
     *
     * @param context 上下文对象Context
     * @return 用户ID,获取不到为空字符串
     */
    public static String getUserId(Context context) {
        // Reads and deserializes the whole file on every call.
        String id = readUser(context).getId();
        if (id == null) {
            id ="";
        }
        return id;
    }

    /**
     * 删除文件
     *
     * @param context 上下文对象Context
     */
    public static void deleteUser(Context context) {
        File file = new File(context.getFilesDir() + "/user.txt");
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 清楚用户信息
     *
     * @param context 上下文对象Context
     */
    public static void clearUser(Context context) {
        deleteUser(context);
    }
}
