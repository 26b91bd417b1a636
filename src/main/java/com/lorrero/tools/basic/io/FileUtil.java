package com.lorrero.tools.basic.io;

import com.lorrero.tools.basic.exception.IoRuntimeException;
import com.lorrero.tools.basic.io.handler.IBufferHandler;
import com.lorrero.tools.basic.io.handler.IBufferedReaderHandler;
import com.lorrero.tools.basic.io.handler.ICountLineHandler;
import com.lorrero.tools.basic.io.handler.IInputStreamHandler;
import com.lorrero.tools.basic.io.handler.ILineHandler;
import com.lorrero.tools.basic.io.handler.IOutputStreamHandler;
import com.lorrero.tools.basic.io.handler.IPrintWriterHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

/**
 * 文件操作帮助类。增加/减少文件操作时直接在此操作即可。<br/>
 * 此类中的的文件操作方法默认都是支持相对路径。默认使用缓存的输入输出流。
 * 
 */
public class FileUtil {

    /**
     * 读取指定文件（字节）。通过{@link IInputStreamHandler}重写方法处理输入流。读取完成后关闭文件。
     * 
     * @param file 文件
     * @param handler 读输入流回调
     * @throws IoRuntimeException
     * @see IInputStreamHandler
     */
    public static void read(File file, IInputStreamHandler handler) throws IoRuntimeException {
        IoUtil.read(FileUtil.openBufferedInputStream(file), handler);
    }

    /**
     * 读取指定文件（字符）。通过{@link IBufferedReaderHandler}重写方法处理BufferedReader。读取完成后关闭文件。
     * 
     * @param file 文件
     * @param handler 读输入流回调
     * @throws IoRuntimeException
     * @see IBufferedReaderHandler
     */
    public static void read(File file, IBufferedReaderHandler handler) throws IoRuntimeException {
        IoUtil.read(FileUtil.openBufferedReader(file), handler);
    }

    /**
     * 读取字节文件。通过{@link IBufferHandler}重写方法处理数据。读取完成后关闭文件。
     * 
     * @param file 文件
     * @param handler 读输入流回调
     * @param bufSize 缓存大小
     * @throws IoRuntimeException
     * @see IBufferHandler
     */
    public static void read(File file, IBufferHandler handler, int bufSize) throws IoRuntimeException {
        IoUtil.read(FileUtil.openBufferedInputStream(file), handler, bufSize);
    }

    /**
     * 读取字符文件（带行号）。通过{@link ICountLineHandler}重写方法处理文件的行。读取完成后关闭文件。
     * 
     * @param file 文件
     * @param handler 读输入流回调
     * @throws IoRuntimeException
     * @see ICountLineHandler
     */
    public static void read(File file, ICountLineHandler handler) throws IoRuntimeException {
        IoUtil.read(FileUtil.openBufferedReader(file), handler);
    }

    /**
     * 读取字符文件（带行号，清除首尾空格）。通过{@link ICountLineHandler}重写方法处理文件的行。读取完成后关闭文件。
     * 
     * @param file 文件
     * @param handler 读输入流回调
     * @throws IoRuntimeException
     * @see ICountLineHandler
     */
    public static void trimRead(File file, ICountLineHandler handler) throws IoRuntimeException {
        IoUtil.trimRead(FileUtil.openBufferedReader(file), handler);
    }

    /**
     * 读取字符文件（无行号）。通过{@link ILineHandler}重写方法处理字符文件的行。读取完成后关闭文件。
     * 
     * @param file 文件
     * @param handler 读输入流回调
     * @throws IoRuntimeException
     * @see ILineHandler
     */
    public static void read(File file, ILineHandler handler) throws IoRuntimeException {
        IoUtil.read(FileUtil.openBufferedReader(file), handler);
    }

    /**
     * 读取字符文件（无行号，清除首尾空格）。通过{@link ILineHandler}重写方法处理字符文件的行。读取完成后关闭文件。
     * 
     * @param file 文件
     * @param handler 读输入流回调
     * @throws IoRuntimeException
     * @see ILineHandler
     */
    public static void trimRead(File file, ILineHandler handler) throws IoRuntimeException {
        IoUtil.trimRead(FileUtil.openBufferedReader(file), handler);
    }

    /**
     * 读取字符文件所有行。读取完成后关闭文件。
     * 
     * @param file 文件
     * @return 行
     * @throws IoRuntimeException
     */
    public static List<String> readLines(File file) throws IoRuntimeException {
        return IoUtil.readLines(FileUtil.openBufferedReader(file));
    }

    /**
     * 读取字符文件所有行（清除首尾空格）。读取完成后关闭文件。
     * 
     * @param file 文件
     * @return 行
     * @throws IoRuntimeException
     */
    public static List<String> trimReadLines(File file) throws IoRuntimeException {
        return IoUtil.trimReadLines(FileUtil.openBufferedReader(file));
    }

    /**
     * 读取字符文件第一行。读取完成后关闭文件。
     * 
     * @param file 文件
     * @return 行
     * @throws IoRuntimeException
     */
    public static String readFirstLine(File file) throws IoRuntimeException {
        return IoUtil.readFirstLine(FileUtil.openBufferedReader(file));
    }

    /**
     * 读取文件到一个字符串。
     * 
     * @param file 文件
     * @return 文件内容
     */
    public static String readFile(File file) throws IoRuntimeException {
        return IoUtil.read(FileUtil.openBufferedInputStream(file));
    }

    /**
     * 写数据（字节）到指定文件。通过{@link IOutputStreamHandler}重写方法处理输出流。
     * 
     * @param file 文件
     * @param handler 写输出流回调
     * @param append 是否追加
     * @throws IoRuntimeException
     * @see IOutputStreamHandler
     */
    public static void write(File file, IOutputStreamHandler handler, boolean append) throws IoRuntimeException {
        IoUtil.write(FileUtil.openBufferedOutputStream(file, append), handler);
    }

    /**
     * 写数据（字符、IPrintWriterHandler）到指定文件。通过{@link IPrintWriterHandler}重写方法处理PrintWriter。
     * 
     * @param file 文件
     * @param handler 写输出流回调
     * @param append 是否追加
     * @param autoFlush 是否自动刷新缓存
     * @see IPrintWriterHandler
     * @throws IoRuntimeException
     */
    public static void write(File file, IPrintWriterHandler handler, boolean append, boolean autoFlush) throws IoRuntimeException {
        IoUtil.write(FileUtil.openPrintWriter(file, append, autoFlush), handler);
    }

    /**
     * 写数据（字符、IPrintWriterHandler）到指定文件。通过{@link IPrintWriterHandler}重写方法处理PrintWriter。不自动刷新缓存。
     * 
     * @param file 文件
     * @param handler 写输出流回调
     * @param append 是否追加
     * @see IPrintWriterHandler
     * @throws IoRuntimeException
     */
    public static void write(File file, IPrintWriterHandler handler, boolean append) throws IoRuntimeException {
        IoUtil.write(FileUtil.openPrintWriter(file, append), handler);
    }

    /**
     * 写数据（字节）到指定文件。
     * 
     * @param file 文件
     * @param data 写入数据
     * @param offset 偏移量
     * @param length 长度
     * @param append 是否追加
     * @throws IoRuntimeException
     */
    public static void write(File file, byte[] data, int offset, int length, boolean append) throws IoRuntimeException {
        IoUtil.write(FileUtil.openBufferedOutputStream(file, append), data, offset, length);
    }

    /**
     * 写数据（字节）到指定文件。
     * 
     * @param file 文件
     * @param data 写入数据
     * @param append 是否追加
     * @throws IoRuntimeException
     */
    public static void write(File file, byte[] data, boolean append) throws IoRuntimeException {
        FileUtil.write(file, data, 0, data.length, append);
    }

    /**
     * 写数据（字符）到指定文件。
     * 
     * @param file 文件
     * @param data 写入数据
     * @param append 是否追加
     * @throws IoRuntimeException
     */
    public static void write(File file, String data, boolean append) throws IoRuntimeException {
        IoUtil.write(FileUtil.openPrintWriter(file, append), data);
    }

    /**
     * 创建一个文件，内容为字符串。
     * 
     * @param file 文件
     * @param content 内容
     */
    public static void createFile(File file, String content) throws IoRuntimeException {
        FileUtil.write(file, content, false);
    }

    /**
     * 创建一个空文件，如果文件已存在，改变最后一次修改时间。
     * 
     * @param file 文件
     */
    public static void touch(File file) throws IoRuntimeException {
        try {
            if (!file.createNewFile() && !file.setLastModified(System.currentTimeMillis())) {
                throw new IoRuntimeException("Unable to update modification time of " + file);
            }
        } catch (IOException e) {
            throw new IoRuntimeException(e);
        }
    }

    /**
     * 获取父路径。
     * 
     * @param file 文件路径
     * @return 父路径
     */
    public static File getParentDir(String file) {
        return new File(file).getParentFile();
    }

    /**
     * 打开一个文件输入流。
     * 
     * @param file 文件
     * @return 文件输入流
     * @throws IoRuntimeException
     */
    public static FileInputStream openFileInputStream(File file) throws IoRuntimeException {
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            throw new IoRuntimeException(e);
        }
    }

    /**
     * 打开一个缓存的文件输入流。
     * 
     * @param file 文件
     * @return 文件输入流
     * @throws IoRuntimeException
     */
    public static BufferedInputStream openBufferedInputStream(File file) throws IoRuntimeException {
        return new BufferedInputStream(FileUtil.openFileInputStream(file));
    }

    /**
     * 打开一个文件字符输入流。
     * 
     * @param file 文件
     * @return 文件字符输入流
     * @throws IoRuntimeException
     */
    public static FileReader openFileReader(File file) throws IoRuntimeException {
        try {
            return new FileReader(file);
        } catch (FileNotFoundException e) {
            throw new IoRuntimeException(e);
        }
    }

    /**
     * 打开一个缓存的文件字符输入流。
     * 
     * @param file 文件
     * @return 文件字符输入流
     * @throws IoRuntimeException
     */
    public static BufferedReader openBufferedReader(File file) throws IoRuntimeException {
        return new BufferedReader(FileUtil.openFileReader(file));
    }

    /**
     * 打开一个文件输出流。
     * 
     * @param file 文件
     * @param append 字符是否追加
     * @return 文件输出流
     * @throws IoRuntimeException
     */
    public static FileOutputStream openFileOutputStream(File file, boolean append) throws IoRuntimeException {
        try {
            return new FileOutputStream(file, append);
        } catch (FileNotFoundException e) {
            throw new IoRuntimeException(e);
        }
    }

    /**
     * 打开一个缓存的文件输出流。
     * 
     * @param file 文件
     * @param append 字符是否追加
     * @return 文件输出流
     * @throws IoRuntimeException
     */
    public static BufferedOutputStream openBufferedOutputStream(File file, boolean append) throws IoRuntimeException {
        return new BufferedOutputStream(FileUtil.openFileOutputStream(file, append));
    }

    /**
     * 打开一个文件字符输出流。
     * 
     * @param file 文件
     * @param append 字符是否追加
     * @return 文件字符输出流
     * @throws IoRuntimeException
     */
    public static FileWriter openFileWriter(File file, boolean append) throws IoRuntimeException {
        try {
            return new FileWriter(file, append);
        } catch (IOException e) {
            throw new IoRuntimeException(e);
        }
    }

    /**
     * 打开一个缓存的文件字符输出流。
     * 
     * @param file 文件
     * @param append 字符是否追加
     * @return 缓存文件字符输出流
     * @throws IoRuntimeException
     */
    public static BufferedWriter openBufferedWriter(File file, boolean append) throws IoRuntimeException {
        return new BufferedWriter(FileUtil.openFileWriter(file, append));
    }

    /**
     * 打开一个文件打印流。
     * 
     * @param file 文件
     * @param append 字符是否追加
     * @param autoFlush 是否自动刷新缓存
     * @return 打印流
     * @throws IoRuntimeException
     */
    public static PrintWriter openPrintWriter(File file, boolean append, boolean autoFlush) throws IoRuntimeException {
        return new PrintWriter(FileUtil.openBufferedWriter(file, append), autoFlush);
    }

    /**
     * 打开一个文件打印流。不自动刷新缓存。
     * 
     * @param file 文件
     * @param append 字符是否追加
     * @return 打印流
     * @throws IoRuntimeException
     */
    public static PrintWriter openPrintWriter(File file, boolean append) throws IoRuntimeException {
        return new PrintWriter(FileUtil.openBufferedWriter(file, append));
    }
}
