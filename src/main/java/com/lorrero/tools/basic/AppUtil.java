package com.lorrero.tools.basic;

import com.lorrero.tools.basic.collection.CollectionUtil;
import com.lorrero.tools.basic.exception.BasicRuntimeException;
import com.lorrero.tools.basic.exception.IoRuntimeException;
import com.lorrero.tools.basic.function.IHandler;
import com.lorrero.tools.basic.io.IoUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Application utilities. Mainly working with process.
 */
public class AppUtil {
	/**
	 * Add a shutdown hook which will be called when JVM is shutdown. 
	 * @param shutdownHook
	 */
	public static void addShutdownHook(Runnable shutdownHook) {
		// Each call wraps the task in a new Thread, so calling twice registers two hooks; the
		// runtime starts all hooks in no fixed order at shutdown.
		Runtime.getRuntime().addShutdownHook(new Thread(shutdownHook));
	}

	/**
	 * Execute an application, waiting for its output, and destroy it 
	 * @param handler The handle to process application's output
	 * @param directory The working directory of the application; <code>null</code> for inheriting from current process
	 * @param envs Environment variables, merged with current environment. Set to <code>null</code> for inheriting current environment
	 * @param cmd Command to run an application
	 * @throws IoRuntimeException
	 */
	public static void exec(IHandler<Process> handler, File directory, Map<String, String> envs, String... cmd) throws IoRuntimeException {
		// Starts as null so the finally block can tell a failed start from a started process.
		Process proc = null;
		try {
			proc = exec(directory, envs, cmd);
			handler.handle(proc);
		} finally {
			// Runs even when the handler throws, so termination is requested on every exit path
			// once the process has started.
			destroy(proc);
		}
	}
	
	public static void exec(IHandler<Process> handler, File directory, String... cmd) throws IoRuntimeException {
		exec(handler, directory, null, cmd);
	}
	
	public static void exec(IHandler<Process> handler, String... cmd) throws IoRuntimeException {
		exec(handler, null, cmd);
	}
	
	/**
	 * Wait application for termination, return its exiting value, and destroy it 
	 * @param directory The working directory of the application; <code>null</code> for inheriting from current process
	 * @param envs Environment variables, merged with current environment. <code>null</code> for inheriting current environment
	 * @param cmd Command to run an application
	 * @return Application's exiting value
	 * @throws BasicRuntimeException
	 */
	public static int waitExec(File directory, Map<String, String> envs, String... cmd) throws BasicRuntimeException {
		Process proc = null;
		try {
			proc = exec(directory, envs, cmd);
			// Blocks until the process exits; the exit value is read before the finally block
			// calls destroy.
			return proc.waitFor();
		} catch (InterruptedException e) {
			throw new BasicRuntimeException("Waiting for process termination interrupted", e);
		} finally {
			destroy(proc);
		}
	}
		
	public static int waitExec(File directory, String... cmd) throws BasicRuntimeException {
		return waitExec(directory, null, cmd);
	}
	
	public static int waitExec(String... cmd) throws BasicRuntimeException {
		return waitExec(null, cmd);
	}
	
	/**
	 * Execute an application, wait for termination, and return its output as a string
	 * @param directory The working directory of the application; <code>null</code> for inheriting from current process
	 * @param envs Environment variables, merged with current environment. <code>null</code> for inheriting current environment
	 * @param cmd Command to run an application
	 * @return Application's output
	 * @throws IoRuntimeException
	 */
	public static String readExec(File directory, Map<String, String> envs, String... cmd) throws IoRuntimeException {
		Process proc = null;
		try {
			proc = exec(directory, envs, cmd);
			// Reads only standard output, until that stream ends; the process is destroyed after
			// the read returns.
			return IoUtil.read(proc.getInputStream());
		} finally {
			destroy(proc);
		}
	}
	
	public static String readExec(File directory, String... cmd) throws IoRuntimeException {
		return readExec(directory, null, cmd);
	}
	
	public static String readExec(String... cmd) throws IoRuntimeException {
		return readExec(null, cmd);
	}
	
	private static Process exec(File directory, Map<String, String> envs, String... cmd) throws IoRuntimeException {
		try {
			// cmd[0] is the program and the rest are its arguments, passed as given without shell
			// parsing.
			ProcessBuilder pb = new ProcessBuilder(cmd);
			pb.directory(directory);
			if (envs != null) {
				// environment() begins as a copy of the current environment, so entries in envs
				// add to it or replace same-named ones.
				CollectionUtil.addAll(pb.environment(), envs);
			}
			return pb.start();
		} catch (IOException e) {
			// Start failures, such as a program that cannot be found, become unchecked.
			throw new IoRuntimeException(e);
		}	
	}
	
	private static void destroy(Process proc) {
		// proc is null when starting failed.
		if (proc != null) proc.destroy();
	}
}
