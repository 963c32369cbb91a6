/*
 * Loads the system image's build.prop, found under Environment.getRootDirectory(), into a
 * java.util.Properties once at construction, and answers lookups from it. Each new instance,
 * including one from load(), reads the file again and throws IOException if it is missing or
 * unreadable.
 */
package app.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * 系统属性读取类
 * 读取 /system/build.prop 中的内容
 */

public class BuildProp {

    /**
     * Public and mutable; the key, value and entry collections returned below are live views of
     * it, not copies.
     */
    public final Properties properties;

    public BuildProp() throws IOException {
        this.properties = new Properties();

        // try-with-resources closes the stream even if load fails; read errors propagate out of
        // the constructor.
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            this.properties.load(in);
        }
    }

    public static BuildProp load() throws IOException {
        return new BuildProp();
    }

    public boolean hasKey(Object key) {
        return this.properties.containsKey(key);
    }


    public boolean hasValue(Object value) {
        return this.properties.containsValue(value);
    }

    public Set<Object> getKeys() {
        return this.properties.keySet();
    }


    public Enumeration<Object> getKeyEnumeration() {
        return this.properties.keys();
    }

    public int count() {
        return this.properties.size();
    }

    public Collection<Object> getValues() {
        return this.properties.values();
    }

    public Set<Map.Entry<Object, Object>> getEntries() {
        return this.properties.entrySet();
    }

    public boolean isEmpty() {
        return this.properties.isEmpty();
    }

    /**
     * Returns null for an absent key; the two-argument form returns defaultValue instead.
     */
    public String getProperty(String name) {
        return this.properties.getProperty(name);
    }

    public String getProperty(String name, String defaultValue) {
        return this.properties.getProperty(name, defaultValue);
    }

}
