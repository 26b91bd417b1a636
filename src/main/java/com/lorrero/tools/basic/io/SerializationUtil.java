package com.lorrero.tools.basic.io;

import com.lorrero.tools.basic.NullUtil;
import com.lorrero.tools.basic.exception.IoRuntimeException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Java 序列化操作帮助类。其方法支持字节串、文件、输入输出流等序列化方式。
 * 
 */
public class SerializationUtil {

    private static final int BUFFER_SIZE = 512;

    /**
     * 将对象序列化到输出流。
     * 
     * @param obj 对象
     * @param outputStream 对象输出流
     * @param closeOnFinish true 完成后关闭流，false 完成后不关闭流
     * @throws IoRuntimeException
     */
    public static void serialize(Serializable obj, OutputStream outputStream, boolean closeOnFinish) throws IoRuntimeException {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(outputStream);
            out.writeObject(obj);
            if (closeOnFinish) {
                out.close();
            }
        } catch (IOException e) {
            throw new IoRuntimeException(e);
        } finally {
            if (closeOnFinish) {
                IoUtil.close(out);
            }
        }
    }

    /**
     * 将对象序列化到字节串。序列化完成后关闭输出流。
     * 
     * @param obj 对象
     * @return 序列化的字节串
     * @throws IoRuntimeException
     */
    public static byte[] serialize(Serializable obj) throws IoRuntimeException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(BUFFER_SIZE);
        serialize(obj, baos, true);
        return baos.toByteArray();
    }

    /**
     * 将对象序列化到文件。序列化完成后关闭输出流。
     * 
     * @param obj 对象
     * @param filePath 文件路径
     * @param append true 追加，false 不追加
     * @throws IoRuntimeException
     */
    public static void serialize(Serializable obj, String filePath, boolean append) throws IoRuntimeException {
        try {
            serialize(obj, new BufferedOutputStream(new FileOutputStream(filePath, append)), true);
        } catch (FileNotFoundException e) {
            throw new IoRuntimeException(e);
        }
    }

    /**
     * 从输入流中反序列化对象。
     * 
     * @param inputStream 对象输入流
     * @param closeOnFinish true 完成后关闭流，false 完成后不关闭流
     * @return 对象
     * @throws SerializationException
     * @throws IoRuntimeException
     */
    @SuppressWarnings("unchecked")
    public static <E> E deserialize(InputStream inputStream, boolean closeOnFinish) throws SerializationException, IoRuntimeException {
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(inputStream);
            return (E) in.readObject();
        } catch (IOException e) {
            throw new IoRuntimeException(e);
        } catch (Exception e) {
            throw new SerializationException(e);
        } finally {
            if (closeOnFinish) {
                IoUtil.close(inputStream);
            }
        }
    }

    /**
     * 从字节串中反序列化对象。反序列化完成后关闭输入流。
     * 
     * @param objectData 对象串
     * @return 对象
     * @throws SerializationException
     * @throws IoRuntimeException
     */
    public static <E> E deserialize(byte[] objectData) throws SerializationException, IoRuntimeException {
        NullUtil.notNull(objectData);
        return deserialize(new ByteArrayInputStream(objectData), true);
    }

    /**
     * 从文件中反序列化对象。反序列化完成后关闭输入流。
     * 
     * @param filePath 文件路径
     * @return 对象
     * @throws SerializationException
     * @throws IoRuntimeException
     */
    public static <E> E deserialize(String filePath) throws SerializationException, IoRuntimeException {
        try {
            return deserialize(new BufferedInputStream(new FileInputStream(filePath)), true);
        } catch (FileNotFoundException e) {
            throw new IoRuntimeException(e);
        }
    }

    /**
     * 克隆对象
     * 
     * @param obj 原对象
     * @return 克隆的对象
     * @throws SerializationException
     * @throws IoRuntimeException
     */
    public static <E extends Serializable> E clone(E obj) throws SerializationException, IoRuntimeException {
        return deserialize(serialize(obj));
    }

}
