/*
 * Keeps one blocking TCP connection to the host in PushConfig, sends the register payload, and
 * turns the incoming bytes into JSON message strings that are posted to a Handler. run() repeats
 * connect, register, readLoop and disconnect in a retry loop, so it belongs on a worker thread.
 * keepAlive() refuses the main thread and writes through the same synchronized send as register.
 * The connected flag, the parser state and lastSendTime are shared between these paths.
 */
package com.lanrelor.push.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanrelor.push.PushConfig;
import com.lanrelor.push.exception.PushException;
import com.lanrelor.push.parse.JSONParser;
import com.lanrelor.push.utils.L;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.SocketChannel;
import java.util.concurrent.atomic.AtomicBoolean;

public class PushClient implements Runnable {

	private static final String TAG = "PushClient";
	private PushConfig config;

	static {
		// Runs once when the class loads, before any channel is opened, so host lookup and sockets
		// prefer IPv4 addresses.
		System.setProperty("java.net.preferIPv4Stack", "true");
		System.setProperty("java.net.preferIPv6Addresses", "false");
	}

	private static final String MSG_NULL_CONFIG = "push config is null";

	private static final String MSG_URL_INVALID = "url name is not valid: %s";

	private static final int BUFFER_SIZE = 8192;

	private static final int CONNECT_TIMEOUT_MS = 30000;

	/**
	 * Base back-off between attempts; run() multiplies it by the attempt number, giving 120 s
	 * after the first failure and 240 s after the second.
	 */
	private static final int RECONNECT_DELAY_MS = 120 * 1000;

	/**
	 * Minimum gap since the last stamp in lastSendTime before keepAlive() writes again.
	 */
	private static final int KEEP_ALIVE_INTERVAL_MS = 5 * 1000;

	/**
	 * Two empty reads closer together than this are treated as a dead channel.
	 */
	private static final int READ_IDLE_LIMIT_MS = 25 * 1000;

	private InetSocketAddress address;

	private final AtomicBoolean connected;

	/**
	 * Receives what 1001 for each parsed message, and 1004 when run() gives up on a connection or
	 * a live connection breaks.
	 */
	private final Handler handler;

	/**
	 * Direct buffer reused for every read and cleared before each one, so the parser must keep any
	 * bytes it cannot use yet.
	 */
	private final ByteBuffer readBuffer;

	private final JSONParser parser;

	private SocketChannel channel;

	/**
	 * Stamped on register, on each received chunk and when a keep-alive is sent.
	 */
	private long lastSendTime;

	/**
	 * Zero at start, so the first empty read only records the time.
	 */
	private long lastEmptyReadTime;

	/**
	 * readLoop resets it to zero after data arrives, so a connection that worked gets three fresh
	 * attempts.
	 */
	private volatile int retryCount = 0;

	public PushClient(PushConfig config, Handler handler) {
		this.config = config;
		connected = new AtomicBoolean(false);
		this.handler = handler;
		readBuffer = ByteBuffer.allocateDirect(BUFFER_SIZE);
		parser = new JSONParser();
	}

	/**
	 * Posts parsed messages to the main thread.
	 */
	public PushClient(PushConfig config) {
		this(config, new Handler(Looper.getMainLooper()));
	}

	/**
	 * A null config or empty host surfaces as IllegalArgumentException, not PushException; run()
	 * only prints it and moves to the next attempt.
	 */
	private InetAddress resolveAddress() throws UnknownHostException {
		if (config == null) {
			throw new IllegalArgumentException(MSG_NULL_CONFIG);
		}
		String hostName = config.getHost();
		if (hostName == null || "".equals(hostName)) {
			throw new IllegalArgumentException(String.format(MSG_URL_INVALID,
					config.getUrl()));
		}
		return InetAddress.getByName(hostName);
	}

	private void openChannel() throws PushException {
		// Any failure, including the wrapped connection exception, closes the channel.
		try {
			try {
				log("channel open start");
				channel = SocketChannel.open();
				channel.socket().setSoTimeout(CONNECT_TIMEOUT_MS);
				channel.configureBlocking(true);
			} catch (IOException e) {
				log("channel open exception");
				throw PushException.conntectionException(e.getMessage());
			}
		} catch (Throwable e) {
			log("channel open error");
			try {
				channel.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			throw e;
		}
		log("channel open success");
	}

	private void log(String msg) {
		L.d(TAG, msg);
	}

	/**
	 * Opens a fresh channel and connects in blocking mode, so this returns only once the handshake
	 * finishes or fails. Lookup and I/O failures become connection PushExceptions, which run()
	 * retries.
	 */
	public boolean connect() throws PushException {
		openChannel();
		try {
			address = new InetSocketAddress(resolveAddress(), config.getPort());
			channel.connect(address);
			if (finishConnect()) {
				connected.set(true);
				log("push client is connected");
				return true;
			}
			return false;
		} catch (UnknownHostException e) {
			log("push client unknow host exception");
			throw PushException.conntectionException(e.getMessage());
		} catch (IOException e) {
			log("push client connection exception");
			throw PushException.conntectionException(e.getMessage());
		}
	}

	/**
	 * After a one-second pause, returns false when the connection is not complete; connect() then
	 * just reports false.
	 */
	private boolean finishConnect() throws IOException {
		if (channel.finishConnect()) {
			return true;
		} else {
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * retryCount++ < 3 admits three passes with retryCount at 1, 2 and 3 inside the body. A
	 * connection failure on pass 1 sleeps 120 s, on pass 2 sleeps 240 s, and on pass 3 posts 1004
	 * and stops. Any other PushException posts 1004 and moves on if the link had been up,
	 * otherwise ends the loop. A normal return from readLoop also uses up a pass.
	 */
	@Override
	public void run() {
		retryCount = 0;
		while (retryCount++ < 3) {
			try {
                connect();
                register();
                log("start read");
                readLoop();
                disconnect();
            } catch (PushException e) {
                e.printStackTrace();
                if (e.getCode() == PushException.PUSH_CONNENTION_EXCEPTION_CODE) {
                    disconnect();
                    log(String.format("connection exception, current times: %d",
                            retryCount));
                    if (retryCount < 3) {
                        try {
                            Thread.sleep(retryCount * RECONNECT_DELAY_MS);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        handler.sendEmptyMessage(1004);
                        break;
                    }
                } else {
                    // A read error thrown from readLoop leaves connected set, so this branch
                    // closes the channel and reports it.
                    if (connected.get()) {
                        disconnect();
                        handler.sendEmptyMessage(1004);
                    } else {
                        log("[PushClient] push exception, socket is shut down");
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
	}

	/**
	 * Clears the flag first so readLoop stops, then drops parser state so a half-received message
	 * is not joined to data from the next connection. Close errors are only printed.
	 */
	public void disconnect() {
		connected.set(false);
		parser.reset();
		parser.clearChars();
		try {
			if (channel != null) {
				channel.close();
			}
		} catch (Exception e) {
            e.printStackTrace();
		}
	}

	/**
	 * Loops until connected is cleared. Most failures just clear the flag and end the loop; only a
	 * plain IOException escapes, as a read/write PushException with connected still set.
	 */
	private void readLoop() throws PushException {
        while (connected.get()) {
            try {
                ((Buffer) readBuffer).clear();
                int read = channel.read(readBuffer);
                if (read > 0) {
                    markActivity();
                    ((Buffer) readBuffer).flip();
                    parser.parse(readBuffer);
                    dispatchMessages();
                    retryCount = 0;
                } else {
                    // read gives -1 at end of stream or 0; e.g. a first empty read at 100 s only
                    // records the time, and a second at 110 s (10 s later, under 25 s) ends the
                    // loop.
                    long now = System.currentTimeMillis();
                    if (now - lastEmptyReadTime < READ_IDLE_LIMIT_MS) {
                        Thread.sleep(1000);
                        connected.set(false);
                        throw PushException.conntectionException("bad channel");
                    }
                    lastEmptyReadTime = now;
                    log(String.format(
                            "[SocketChannel] get message is null, read size: %d",
                            read));
                }
            } catch (PushException e) {
                connected.set(false);
                log(e.getMessage());
            } catch (NotYetConnectedException e) {
                connected.set(false);
                log(String.format("socket not connected exception: %s", e.getMessage()));
            } catch (ClosedChannelException e) {
                connected.set(false);
                log(String.format("ClosedChannelException: %s", e.getMessage()));
            } catch (IOException e) {
                log(String.format("socket read exception: %s", e.getMessage()));
                throw PushException.read_writeException(e.getMessage());
            } catch (Exception e) {
                connected.set(false);
                e.printStackTrace();
            }
        }
	}

	/**
	 * Keeps keep-alives from being sent while data is flowing.
	 */
	private void markActivity() {
		lastSendTime = System.currentTimeMillis();
	}

	/**
	 * Drains every complete message found in this read and posts each with the JSON text as obj.
	 */
	private void dispatchMessages() {
		if (parser.hasMessages()) {
			for (String msgStr : parser.takeMessages()) {
                Message message = handler.obtainMessage();
                message.obj = msgStr;
                message.what = 1001;
                handler.sendMessage(message);
            }
		}
	}

	/**
	 * Must follow connect(), since send writes to the channel connect() opened.
	 */
	public void register() throws PushException {
		log(String.format("[register info] :%s", config.getRegisterInfo()));
		markActivity();
		send(config.getRegisterInfo());
	}

	/**
	 * Writes a single space once at least 5 s have passed since the last stamp. The main-thread
	 * check runs after shouldSendKeepAlive has already moved the stamp, so a rejected call still
	 * delays the next keep-alive.
	 */
	public void keepAlive() throws PushException {
		if (shouldSendKeepAlive()) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				throw new IllegalStateException(
						"This PushClient#keep() should not be called from the main/UI thread.");
			}
			log("[PushClient] send keep live");
			send(KEEP_ALIVE_PAYLOAD);
		}
	}

	private static final String KEEP_ALIVE_PAYLOAD = " ";

	/**
	 * Synchronized so register and keep-alive writes do not interleave. I/O errors become
	 * read/write PushExceptions; any other exception is printed and the call returns normally.
	 */
	private synchronized void send(String message) throws PushException {
        try {
            ByteBuffer writeBuffer = ByteBuffer.wrap(message.getBytes("utf-8"));
            channel.write(writeBuffer);
        } catch (IOException e) {
            log(String.format("write exception: %s", e.getMessage()));
            throw PushException.read_writeException(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * Checks and moves the stamp in one step; e.g. a stamp at 10 000 ms and now at 14 000 ms gives
	 * 4 000 < 5 000, so this returns false and leaves the stamp unchanged.
	 */
	private boolean shouldSendKeepAlive() {
		long now = System.currentTimeMillis();
		if (now - lastSendTime < KEEP_ALIVE_INTERVAL_MS) {
			return false;
		}
		lastSendTime = now;
		return true;
	}

}
