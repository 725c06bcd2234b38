/*
 * Loads geo_mapper_config.properties once, when the class is first used, and serves its values
 * through static getters. It first looks next to the running jar or class directory, then falls
 * back to the classpath, and reads the file as GBK. If neither source is found or reading fails,
 * only an error is logged. The properties stay empty, so every getter behaves as for a missing
 * key.
 */
package com.code.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PropertiesReader {
    private final static Properties properties = new Properties();
    private final static Logger logger = LoggerFactory.getLogger(PropertiesReader.class);
    private static final String PROPERTIES_FILE_NAME = "geo_mapper_config.properties";

    static {
        try {
            String path = getCurrentFilePath();//默认查找项目的根目录，可根据情况改造为相对目录或绝对目录
            String pathname = path + File.separator + PROPERTIES_FILE_NAME; // 默认查找根目录下的配置文件
            File file = new File(pathname);
            logger.info("pathname: " + pathname);
            InputStreamReader inputStreamReader;
            // A file beside the code location takes priority over the copy on the classpath.
            if (!file.exists()) {
                InputStream resourceAsStream = PropertiesReader.class.getClassLoader().getResourceAsStream(PROPERTIES_FILE_NAME);
                if (resourceAsStream == null) {
                    // Thrown only to reach the catch below, which logs and leaves the properties
                    // empty.
                    throw new IOException(PROPERTIES_FILE_NAME + " not found");
                }
                inputStreamReader = new InputStreamReader(resourceAsStream, Charset.forName("GBK"));
            } else {

                InputStream resourceAsStream = new FileInputStream(file);
                inputStreamReader = new InputStreamReader(resourceAsStream, Charset.forName("GBK"));

            }

            // The finally block closes the reader, and with it the underlying stream, even when
            // load fails.
            try {
                properties.load(inputStreamReader);
            } finally {
                inputStreamReader.close();
            }

        } catch (IOException e) {
            logger.error("获取配置文件" + PROPERTIES_FILE_NAME + "失败");
        }
    }


    /**
     * For a class directory, such as an IDE run, it returns that directory. For a jar it returns
     * the folder holding the jar. On any failure it returns "", so the caller's pathname becomes
     * the separator followed by the file name.
     */
    public static String getCurrentFilePath() {
        // 项目根路径
        String path = "";
        try {
            // 文件URL
            URL location = PropertiesReader.class.getProtectionDomain().getCodeSource().getLocation();
            File file = new File(location.toURI());
            if (file.isDirectory()) {
                // 开发环境
                path = file.getAbsolutePath();
            } else {
                // 路径为xxx.jar
                path = file.getParent();
            }
            logger.info("project path={}", path);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("{}", e);
        }
        return path;
    }

    public static String get(String key) {
        Object obj = properties.getProperty(key);
        return obj == null ? null : String.valueOf(obj);
    }

    public static List<String> getList(String key) {
        Object obj = properties.getProperty(key);
        // Splits on bare commas with no trimming, so "a, b" gives ["a", " b"]. The list is
        // fixed-size and cannot be added to.
        return obj == null ? null : Arrays.asList(String.valueOf(obj).split(","));
    }

    public static boolean getBoolean(String key) {
        Object obj = properties.getProperty(key);
        // A missing key gives the text "null" and so false. The match is exact and case-sensitive,
        // so "TRUE" or " true" is false too.
        return String.valueOf(obj).equals("true");
    }

    public static void main(String[] args) {
        String s = get("db.userName");
        System.out.println(s);
    }
}
