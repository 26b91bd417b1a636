package com.lorrero.tools.basic.io;

import com.lorrero.tools.basic.exception.IoRuntimeException;
import com.lorrero.tools.basic.io.handler.IBufferHandler;
import com.lorrero.tools.basic.io.handler.IBufferedReaderHandler;
import com.lorrero.tools.basic.io.handler.ICountLineHandler;
import com.lorrero.tools.basic.io.handler.IInputStreamHandler;
import com.lorrero.tools.basic.io.handler.ILineHandler;
import com.lorrero.tools.basic.io.handler.IOutputStreamHandler;
import com.lorrero.tools.basic.io.handler.IPrintWriterHandler;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.LinkedList;
import java.util.List;
import java.util.Scanner;

/**
 * 输入输出帮助类。增加/减少输入输出的时候直接在此操作即可。<br/>
 * 此类中的的输入输出方法是进行输入输出的抽象，通过回调处理输入输出流。
 * 
 */
public class IoUtil {

    /**
     * 字节读取缓存
     */
    private static final int BUFFER_SIZE = 1024;

    /**
     * 从流中读取数据。通过{@link IInputStreamHandler}重写{@link IInputStreamHandler#handle(InputStream)}方法处理读取的输入流。
     * 
     * @param input 输入流
     * @param handler 输入流回调
     * @param closeOnExit 读完后是否关闭流
     * @throws IoRuntimeException
     * @see IInputStreamHandler
     */
    public static void read(InputStream input, IInputStreamHandler handler, boolean closeOnExit) throws IoRuntimeException {
        try {
            handler.handle(input);
        } catch (IOException e) {
            throw new IoRuntimeException(e);
        } finally {
            if (closeOnExit) {
                close(input);
            }
        }
    }

    /**
     * 读取从流中读取数据。通过{@link IInputStreamHandler}重写{@link IInputStreamHandler#handle(InputStream)}方法处理读取的输入流。读取完成后关闭流。
     * 
     * @param input 输入流
     * @param handler 输入流回调
     * @throws IoRuntimeException
     * @see IInputStreamHandler
     */
    public static void read(InputStream input, IInputStreamHandler handler) throws IoRuntimeException {
        IoUtil.read(input, handler, true);
    }

    /**
     * 读取从流中读取字节数据。通过{@link IBufferHandler}重写{@link IBufferHandler#handle(byte[], int)}方法逐步处理读取的字节数据。
     * 
     * @param input 输入流
     * @param handler 输入流回调
     * @param bufSize 缓冲大小
     * @param closeOnExit 读完后是否关闭流
     * @throws IoRuntimeException
     * @see IBufferHandler
     */
    public static void read(final InputStream input, final IBufferHandler handler, final int bufSize, boolean closeOnExit) throws IoRuntimeException {
        IoUtil.read(input, new IInputStreamHandler() {

            @Override
            public void handle(InputStream inputStream) throws IOException {
                byte[] buf = new byte[bufSize];
                int length;
                while ((length = inputStream.read(buf)) >= 0) {
                    if (!handler.handle(buf, length)) {
                        break;
                    }
                }
            }
        }, closeOnExit);
    }

    /**
     * 读取从流中读取字节数据。通过{@link IBufferHandler}重写{@link IBufferHandler#handle(byte[], int)}方法逐步处理读取的字节数据。读取完成后关闭流。
     * 
     * @param input 输入流
     * @param handler 输入流回调
     * @param bufSize 缓冲大小
     * @throws IoRuntimeException
     * @see IBufferHandler
     */
    public static void read(final InputStream input, final IBufferHandler handler, final int bufSize) throws IoRuntimeException {
        IoUtil.read(input, handler, bufSize, true);
    }

    /**
     * 读取输入流到一个字符串。
     * 
     * @param input 输入流
     * @param closeOnExit 读完后是否关闭流
     * @return 读取的字符串
     */
    public static String read(final InputStream input, boolean closeOnExit) throws IoRuntimeException {
        final ByteArrayOutputStream s = new ByteArrayOutputStream();
        IoUtil.read(input, new IBufferHandler() {

            @Override
            public boolean handle(byte[] buf, int length) {
                s.write(buf, 0, length);
                return true;
            }
        }, BUFFER_SIZE, closeOnExit);
        return s.toString();
    }
    
    /**
     * 读取输入流到一个字符串。读取完成后关闭流。
     * 
     * @param input 输入流
     * @return 读取的字符串
     */
    public static String read(final InputStream input) throws IoRuntimeException {
        return  IoUtil.read(input, true);
    }

    /**
     * 从流中读取数据。通过{@link IBufferedReaderHandler}重写{@link IBufferedReaderHandler#handle(BufferedReader)}方法逐步处理读取的字符输入流。
     * 
     * @param reader 缓存字符输入流
     * @param handler 输入流回调
     * @param closeOnExit 读完后是否关闭流
     * @throws IoRuntimeException
     * @see IBufferedReaderHandler
     */
    public static void read(BufferedReader reader, IBufferedReaderHandler handler, boolean closeOnExit) throws IoRuntimeException {
        try {
            handler.handle(reader);
        } catch (IOException e) {
            throw new IoRuntimeException(e);
        } finally {
            if (closeOnExit) {
                close(reader);
            }
        }
    }

    /**
     * 从流中读取数据。通过{@link IBufferedReaderHandler}重写{@link IBufferedReaderHandler#handle(BufferedReader)}方法逐步处理读取的字符输入流。读取完成后关闭流。
     * 
     * @param reader 缓存字符输入流
     * @param handler 输入流回调
     * @throws IoRuntimeException
     * @see IBufferedReaderHandler
     */
    public static void read(BufferedReader reader, IBufferedReaderHandler handler) throws IoRuntimeException {
        IoUtil.read(reader, handler, true);
    }

    /**
     * 从流中读取字符型数据（带行号）。通过{@link ICountLineHandler}重写{@link ICountLineHandler#handle(int, String)}方法逐步处理读取的行。
     * 
     * @param reader 缓存字符输入流
     * @param handler 字符型数据回调
     * @param trim 是否清除首尾空格
     * @param closeOnExit 读完后是否关闭流
     * @throws IoRuntimeException
     * @see ICountLineHandler
     */
    private static void read(final BufferedReader reader, final ICountLineHandler handler, final boolean trim, boolean closeOnExit) throws IoRuntimeException {
        IoUtil.read(reader, new IBufferedReaderHandler() {

            @Override
            public void handle(BufferedReader reader) throws IOException {
                int lineNumber = 1;
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!handler.handle(lineNumber++, trim ? line.trim() : line)) {
                        break;
                    }
                }
            }
        }, closeOnExit);

    }

    /**
     * 从流中读取字符型数据（带行号）。通过{@link ICountLineHandler}重写{@link ICountLineHandler#handle(int, String)}方法逐步处理读取的行。
     * 
     * @param reader 缓存字符输入流
     * @param handler 字符型数据回调
     * @param closeOnExit 读完后是否关闭流
     * @throws IoRuntimeException
     * @see ICountLineHandler
     */
    public static void read(BufferedReader reader, ICountLineHandler handler, boolean closeOnExit) throws IoRuntimeException {
        IoUtil.read(reader, handler, false, closeOnExit);
    }

    /**
     * 从流中读取字符型数据（带行号）。通过{@link ICountLineHandler}重写{@link ICountLineHandler#handle(int, String)}方法逐步处理读取的行。
     * 读取完成后关闭流。
     * 
     * @param reader 缓存字符输入流
     * @param handler 字符型数据回调
     * @throws IoRuntimeException
     * @see ICountLineHandler
     */
    public static void read(BufferedReader reader, ICountLineHandler handler) throws IoRuntimeException {
        IoUtil.read(reader, handler, true);
    }

    /**
     * 从流中读取字符型数据（带行号，去掉首尾空格）。通过{@link ICountLineHandler}重写{@link ICountLineHandler#handle(int, String)}方法逐步处理读取的行。
     * 
     * @param reader 缓存字符输入流
     * @param handler 字符型数据回调
     * @param closeOnExit 读完后是否关闭流
     * @throws IoRuntimeException
     * @see ICountLineHandler
     */
    public static void trimRead(BufferedReader reader, ICountLineHandler handler, boolean closeOnExit) throws IoRuntimeException {
        IoUtil.read(reader, handler, true, closeOnExit);
    }

    /**
     * 从流中读取字符型数据（带行号，去掉首尾空格）。通过{@link ICountLineHandler}重写{@link ICountLineHandler#handle(int, String)}方法逐步处理读取的行。
     * 读取完成后关闭流。
     * 
     * @param reader 缓存字符输入流
     * @param handler 字符型数据回调
     * @throws IoRuntimeException
     * @see ICountLineHandler
     */
    public static void trimRead(BufferedReader reader, ICountLineHandler handler) throws IoRuntimeException {
        IoUtil.trimRead(reader, handler, true);
    }

    /**
     * 从流中读取字符型数据（不带行号）。通过{@link ILineHandler}重写{@link ILineHandler#handle(String)}方法逐步处理读取的行。
     * 
     * @param reader 缓存字符输入流
     * @param handler 字符型数据回调
     * @param trim 是否清除首尾空格
     * @param closeOnExit 读完后是否关闭流
     * @throws IoRuntimeException
     * @see ILineHandler
     */
    private static void read(final BufferedReader reader, final ILineHandler handler, final boolean trim, boolean closeOnExit) throws IoRuntimeException {
        IoUtil.read(reader, new ICountLineHandler() {

            @Override
            public boolean handle(int lineNumber, String line) {
                return handler.handle(line);
            }
        }, trim, closeOnExit);
    }

    /**
     * 从流中读取字符型数据（不带行号）。通过{@link ILineHandler}重写{@link ILineHandler#handle(String)}方法逐步处理读取的行。
     * 
     * @param reader 缓存字符输入流
     * @param handler 字符型数据回调
     * @param closeOnExit 读完后是否关闭流
     * @throws IoRuntimeException
     * @see ILineHandler
     */
    public static void read(BufferedReader reader, ILineHandler handler, boolean closeOnExit) throws IoRuntimeException {
        IoUtil.read(reader, handler, false, closeOnExit);
    }

    /**
     * 从流中读取字符型数据（不带行号）。通过{@link ILineHandler}重写{@link ILineHandler#handle(String)}方法逐步处理读取的行。
     * 读取完成后关闭流。
     * 
     * @param reader 缓存字符输入流
     * @param handler 字符型数据回调
     * @throws IoRuntimeException
     * @see ILineHandler
     */
    public static void read(BufferedReader reader, ILineHandler handler) throws IoRuntimeException {
        IoUtil.read(reader, handler, true);
    }

    /**
     * 从流中读取字符型数据（不带行号，去掉首尾空格）。通过{@link ILineHandler}重写{@link ILineHandler#handle(String)}方法逐步处理读取的行。
     * 
     * @param reader 缓存字符输入流
     * @param handler 字符型数据回调
     * @param closeOnExit 读完后是否关闭流
     * @throws IoRuntimeException
     * @see ILineHandler
     */
    public static void trimRead(BufferedReader reader, ILineHandler handler, boolean closeOnExit) throws IoRuntimeException {
        IoUtil.read(reader, handler, true, closeOnExit);
    }

    /**
     * 从流中读取字符型数据（不带行号，去掉首尾空格）。通过{@link ILineHandler}重写{@link ILineHandler#handle(String)}方法逐步处理读取的行。
     * 读取完成后关闭流。
     * 
     * @param reader 缓存字符输入流
     * @param handler 字符型数据回调
     * @throws IoRuntimeException
     * @see ILineHandler
     */
    public static void trimRead(BufferedReader reader, ILineHandler handler) throws IoRuntimeException {
        IoUtil.trimRead(reader, handler, true);
    }

    /**
     * 读取字符输入流的所有行。
     * 
     * @param reader 缓存字符输入流
     * @param trim 是否清除首尾空格
     * @param closeOnExit 读完后是否关闭流
     * @return 字符输入流行
     */
    private static List<String> readLines(final BufferedReader reader, boolean trim, boolean closeOnExit) {
        final List<String> lines = new LinkedList<String>();
        IoUtil.read(reader, new ICountLineHandler() {

            @Override
            public boolean handle(int lineNumber, String line) {
                lines.add(line);
                return true;
            }
        }, trim, closeOnExit);
        return lines;
    }

    /**
     * 读取字符输入流的所有行。
     * 
     * @param reader 缓存字符输入流
     * @param closeOnExit 读完后是否关闭流
     * @return 字符输入流行
     */
    public static List<String> readLines(BufferedReader reader, boolean closeOnExit) throws IoRuntimeException {
        return readLines(reader, false, closeOnExit);
    }

    /**
     * 读取字符输入流的所有行。读取完成后关闭流。
     * 
     * @param reader 缓存字符输入流
     * @return 字符输入流行
     */
    public static List<String> readLines(BufferedReader reader) throws IoRuntimeException {
        return IoUtil.readLines(reader, true);
    }

    /**
     * 读取字符输入流的所有行（清除首尾空格）。
     * 
     * @param reader 缓存字符输入流
     * @param closeOnExit 读完后是否关闭流
     * @return 字符输入流行
     */
    public static List<String> trimReadLines(BufferedReader reader, boolean closeOnExit) throws IoRuntimeException {
        return readLines(reader, true, closeOnExit);
    }

    /**
     * 读取字符输入流的所有行（清除首尾空格）。读取完成后关闭流。
     * 
     * @param reader 缓存字符输入流
     * @return 字符输入流行
     */
    public static List<String> trimReadLines(BufferedReader reader) throws IoRuntimeException {
        return IoUtil.trimReadLines(reader, true);
    }

    /**
     * 读取字符输入流的第一行。
     * 
     * @param reader 缓存字符输入流
     * @param closeOnExit 读完后是否关闭流
     * @return 字符输入流第一行
     */
    public static String readFirstLine(BufferedReader reader, boolean closeOnExit) throws IoRuntimeException {
        final StringBuilder s = new StringBuilder();
        IoUtil.read(reader, new ICountLineHandler() {

            @Override
            public boolean handle(int lineNumber, String line) {
                s.append(line);
                return false;
            }
        }, closeOnExit);
        return s.toString();
    }

    /**
     * 读取字符输入流的第一行。读取完成后关闭流。
     * 
     * @param reader 缓存字符输入流
     * @return 字符输入流第一行
     */
    public static String readFirstLine(BufferedReader reader) throws IoRuntimeException {
        return IoUtil.readFirstLine(reader, true);
    }

    /**
     * 写数据到输出流。通过{@link IOutputStreamHandler}重写{@link IOutputStreamHandler#handle(OutputStream)}方法处理输出流。
     * 
     * @param output 输出流
     * @param handler 输出流回调
     * @param closeOnExit 是否关闭流
     * @see IOutputStreamHandler
     * @throws IoRuntimeException
     */
    public static void write(OutputStream output, IOutputStreamHandler handler, boolean closeOnExit) throws IoRuntimeException {
        try {
            handler.handle(output);
            if (closeOnExit) {
                output.close();
            }
        } catch (IOException e) {
            throw new IoRuntimeException(e);
        } finally {
            if (closeOnExit) {
                close(output);
            }
        }
    }

    /**
     * 写数据到输出流。通过{@link IOutputStreamHandler}重写{@link IOutputStreamHandler#handle(OutputStream)}方法处理输出流。
     * 写完成后关闭输出流。
     * 
     * @param output 输出流
     * @param handler 输出流回调
     * @see IOutputStreamHandler
     * @throws IoRuntimeException
     */
    public static void write(OutputStream output, IOutputStreamHandler handler) throws IoRuntimeException {
        IoUtil.write(output, handler, true);
    }

    /**
     * 写数据（字节）到输出流。
     * 
     * @param output 输出流
     * @param buffer 写入数据
     * @param offset 偏移量
     * @param length 长度
     * @param closeOnExit 是否关闭流
     * @see IOutputStreamHandler
     * @throws IoRuntimeException
     */
    public static void write(final OutputStream output, final byte[] buffer, final int offset, final int length, boolean closeOnExit) throws IoRuntimeException {
        IoUtil.write(output, new IOutputStreamHandler() {

            @Override
            public void handle(OutputStream output) throws IOException {
                output.write(buffer, offset, length);
            }

        }, closeOnExit);
    }

    /**
     * 写数据（字节）到输出流。写完成后关闭输出流。
     * 
     * @param output 输出流
     * @param buffer 写入数据
     * @param offset 偏移量
     * @param length 长度
     * @see IOutputStreamHandler
     * @throws IoRuntimeException
     */
    public static void write(final OutputStream output, final byte[] buffer, final int offset, final int length) throws IoRuntimeException {
        IoUtil.write(output, buffer, offset, length, true);
    }

    /**
     * 写数据（字节）到输出流。
     * 
     * @param output 输出流
     * @param buffer 写入数据
     * @param closeOnExit 是否关闭流
     * @see IOutputStreamHandler
     * @throws IoRuntimeException
     */
    public static void write(final OutputStream output, final byte[] buffer, boolean closeOnExit) throws IoRuntimeException {
        IoUtil.write(output, buffer, 0, buffer.length, closeOnExit);
    }

    /**
     * 写数据（字节）到输出流。写完成后关闭输出流。
     * 
     * @param output 输出流
     * @param buffer 写入数据
     * @see IOutputStreamHandler
     * @throws IoRuntimeException
     */
    public static void write(final OutputStream output, final byte[] buffer) throws IoRuntimeException {
        IoUtil.write(output, buffer, true);
    }

    /**
     * 写数据到字符输出流。通过{@link IPrintWriterHandler}重写{@link IPrintWriterHandler#handle(PrintWriter)}方法处理字符输出流。
     * 
     * @param output 缓存字符输出流
     * @param handler 字符输出流回调
     * @param closeOnExit 写完成后是否关闭流
     * @see IPrintWriterHandler
     */
    public static void write(PrintWriter output, IPrintWriterHandler handler, boolean closeOnExit) {
        try {
            handler.handle(output);
        } finally {
            if (closeOnExit) {
                close(output);
            }
        }
    }

    /**
     * 写数据到字符输出流。通过{@link IPrintWriterHandler}重写{@link IPrintWriterHandler#handle(PrintWriter)}方法处理字符输出流。
     * 写完成后关闭缓存流。
     * 
     * @param output 缓存字符输出流
     * @param handler 字符输出流回调
     * @see IPrintWriterHandler
     */
    public static void write(PrintWriter output, IPrintWriterHandler handler) {
        IoUtil.write(output, handler, true);
    }

    /**
     * 写数据（字符）到缓存字符输出流。
     * 
     * @param output 缓存字符输出流
     * @param data 写入数据
     * @param closeOnExit 写完成后是否关闭流
     */
    public static void write(PrintWriter output, String data, boolean closeOnExit) {
        output.write(data);
        if (closeOnExit) {
            close(output);
        }
    }

    /**
     * 写数据（字符）到缓存字符输出流。写完成后关闭缓存流。
     * 
     * @param output 缓存字符输出流
     * @param data 写入数据
     */
    public static void write(PrintWriter output, String data) {
        IoUtil.write(output, data, true);
    }

    /**
     * 关闭输入输出流。
     * 
     * @param file 输入输出流
     */
    public static boolean close(Closeable file) {
        if (file == null) {
            return true;
        }
        try {
            file.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 关闭扫描器。
     * 
     * @param scanner 扫描器
     */
    public static boolean close(Scanner scanner) {
        if (scanner == null) {
            return true;
        }
        scanner.close();
        return true;
    }

    /**
     * 关闭Socket。
     * 
     * @param socket Socket对象
     */
    public static boolean close(Socket socket) {
        if (socket == null) {
            return true;
        }
        try {
            socket.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 关闭ServerSocket。
     * 
     * @param socket ServerSocket对象
     * @return true 关闭成功
     * @return false 关闭错误
     */
    public static boolean close(ServerSocket socket) {
        if (socket == null || socket.isClosed()) {
            return true;
        }
        try {
            socket.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
