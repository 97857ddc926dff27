/*
 * Decodes on its own thread while callers trade fixed pools of input and output buffers through
 * queues guarded by one lock. A caller dequeues a free input, fills it and queues it. The decode
 * thread wakes once an input is queued and an output is free, decodes outside the lock, then
 * queues or drops the result. An error from decoding is stored and rethrown from the caller's next
 * dequeue or queue call.
 */
package media.decoder;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.util.ArrayDeque;

import com.google.android.exoplayer2.util.Assertions;

public abstract class SimpleDecoder<I extends DecoderInputBuffer, O extends DecoderOutputBuffer, E extends DecoderException> implements Decoder<I, O, E> {
  private final Object lock = new Object();

  private final ArrayDeque<I> queuedInputBuffers = new ArrayDeque<>();

  private final ArrayDeque<O> queuedOutputBuffers = new ArrayDeque<>();

  /**
   * Stack of free input buffers; only the first availableInputBufferCount slots are valid.
   */
  private final I[] availableInputBuffers;

  private final O[] availableOutputBuffers;

  private final Thread decodeThread;

  private int availableInputBufferCount;

  private int availableOutputBufferCount;

  /**
   * The one input the caller holds now, or null; at most one may be out at a time.
   */
  private I dequeuedInputBuffer;

  private E exception;

  /**
   * Set by flush. The next decode runs with reset=true, and a result decoded while a flush
   * happened is thrown away.
   */
  private boolean flushed;

  private boolean released;

  private int skippedOutputBufferCount;

  /**
   * The length of each array sets its pool size, and every slot is filled by the subclass
   * factories. Those run before subclass fields are initialized, and the decode thread starts
   * here.
   */
  protected SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
    this.availableInputBuffers = inputBuffers;
    this.availableInputBufferCount = inputBuffers.length;

    for (int i = 0; i < this.availableInputBufferCount; ++i) {
      this.availableInputBuffers[i] = createInputBuffer();
    }

    this.availableOutputBuffers = outputBuffers;
    this.availableOutputBufferCount = outputBuffers.length;

    for (int i = 0; i < this.availableOutputBufferCount; ++i) {
      this.availableOutputBuffers[i] = createOutputBuffer();
    }

    this.decodeThread = new Thread("ExoPlayer:SimpleDecoder") {
      @Override
      public void run() {
        SimpleDecoder.this.runDecodeLoop();
      }
    };
    this.decodeThread.start();
  }

  @Override
  public final I dequeueInputBuffer() {
    synchronized (this.lock) {
      this.maybeThrowException();
      Assertions.checkState(this.dequeuedInputBuffer == null);
      I inputBuffer = null;
      // Returns null when every input buffer is in use or queued.
      if (this.availableInputBufferCount != 0) {
        inputBuffer = this.availableInputBuffers[--this.availableInputBufferCount];
      }

      this.dequeuedInputBuffer = inputBuffer;
      return inputBuffer;
    }
  }

  @Override
  public final O dequeueOutputBuffer() {
    synchronized (this.lock) {
      this.maybeThrowException();
      return this.queuedOutputBuffers.isEmpty() ? null : (O) this.queuedOutputBuffers.removeFirst();
    }
  }

  @Override
  public final void queueInputBuffer(I inputBuffer) {
    synchronized (this.lock) {
      this.maybeThrowException();
      // Only the buffer from the last dequeueInputBuffer is accepted; any other throws
      // IllegalArgumentException.
      Assertions.checkArgument(inputBuffer == this.dequeuedInputBuffer);
      this.queuedInputBuffers.addLast(inputBuffer);
      this.maybeNotifyDecodeLoop();
      this.dequeuedInputBuffer = null;
    }
  }

  /**
   * A free output may be all the decode thread is waiting for, so it is woken here.
   */
  protected void releaseOutputBuffer(O outputBuffer) {
    synchronized (this.lock) {
      this.recycleOutputBuffer(outputBuffer);
      this.maybeNotifyDecodeLoop();
    }
  }

  @Override
  public final void flush() {
    synchronized (this.lock) {
      // Marks any decode in flight as stale and makes the next decode run with reset=true.
      this.flushed = true;
      this.skippedOutputBufferCount = 0;
      if (this.dequeuedInputBuffer != null) {
        this.recycleInputBuffer(this.dequeuedInputBuffer);
        this.dequeuedInputBuffer = null;
      }

      while (!this.queuedInputBuffers.isEmpty()) {
        this.recycleInputBuffer(this.queuedInputBuffers.removeFirst());
      }

      while (!this.queuedOutputBuffers.isEmpty()) {
        this.queuedOutputBuffers.removeFirst().release();
      }

    }
  }

  @Override
  public void release() {
    synchronized (this.lock) {
      // Wakes the decode thread so its wait loop sees released and exits; join then blocks until
      // it has.
      this.released = true;
      this.lock.notify();
    }

    try {
      this.decodeThread.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }

  }

  protected abstract I createInputBuffer();

  protected abstract O createOutputBuffer();

  protected abstract E createUnexpectedException(Throwable error);

  /**
   * Runs on the decode thread without the lock; returns null on success or the error to store.
   */
  protected abstract E decodeBuffer(I inputBuffer, O outputBuffer, boolean reset);

  /**
   * Allowed only while every input buffer is still in the pool, before any has been handed out.
   */
  protected final void setInitialInputBufferSize(int size) {
    Assertions.checkState(this.availableInputBufferCount == this.availableInputBuffers.length);
    I[] inputBuffers = this.availableInputBuffers;
    int count = inputBuffers.length;

    for (int index = 0; index < count; ++index) {
      I inputBuffer = inputBuffers[index];
      inputBuffer.ensureSpaceForWrite(size);
    }

  }

  private boolean canDecode() {
    return !this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0;
  }

  private void maybeNotifyDecodeLoop() {
    if (this.canDecode()) {
      this.lock.notify();
    }

  }

  private void maybeThrowException() {
    if (this.exception != null) {
      // Rethrows the checked decoder exception without declaring it
      throw SimpleDecoder.<RuntimeException>sneakyThrow(this.exception);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private void runDecodeLoop() {
    try {
      while(this.decodeNextBuffer()) {
      }
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  private boolean decodeNextBuffer() throws InterruptedException {
    I inputBuffer;
    O outputBuffer;
    boolean shouldDecodeOnly;
    synchronized (this.lock) {
      while (!this.released && !this.canDecode()) {
        this.lock.wait();
      }

      if (this.released) {
        return false;
      }

      inputBuffer = this.queuedInputBuffers.removeFirst();
      outputBuffer = this.availableOutputBuffers[--this.availableOutputBufferCount];
      // Reads and clears the flag, so only the first decode after a flush gets reset=true.
      shouldDecodeOnly = this.flushed;
      this.flushed = false;
    }

    if (inputBuffer.isEndOfStream()) {
      outputBuffer.addFlag(4);
    } else {
      if (inputBuffer.isDecodeOnly()) {
        outputBuffer.addFlag(Integer.MIN_VALUE);
      }

      if (inputBuffer.isFirstSample()) {
        outputBuffer.addFlag(134217728);
      }

      E decodeException;
      try {
        decodeException = decodeBuffer(inputBuffer, outputBuffer, shouldDecodeOnly);
      } catch (RuntimeException e) {
        decodeException = createUnexpectedException(e);
      } catch (OutOfMemoryError e) {
        decodeException = createUnexpectedException(e);
      }

      if (decodeException != null) {
        synchronized(this.lock) {
          this.exception = decodeException;
        }

        // Ends the loop with the error stored, so no further input is decoded.
        return false;
      }
    }

    synchronized (this.lock) {
      // A flush during decodeBuffer leaves flushed true, so this output is stale and both buffers
      // are returned.
      if (!this.flushed) {
        // Buffers that pass isDecodeOnly() are dropped and counted. The next queued output carries that
        // count: two dropped, then one kept, gives it 2.
        if (outputBuffer.isDecodeOnly()) {
          ++ this.skippedOutputBufferCount;
          outputBuffer.release();
        } else {
          outputBuffer.skippedOutputBufferCount = this.skippedOutputBufferCount;
          this.skippedOutputBufferCount = 0;
          this.queuedOutputBuffers.addLast(outputBuffer);
        }

        this.recycleInputBuffer(inputBuffer);
      } else {
        outputBuffer.release();
        this.recycleInputBuffer(inputBuffer);
      }

      return true;
    }
  }

  private void recycleInputBuffer(I inputBuffer) {
    inputBuffer.clear();
    this.availableInputBuffers[this.availableInputBufferCount++] = inputBuffer;
  }

  private void recycleOutputBuffer(O outputBuffer) {
    outputBuffer.clear();
    this.availableOutputBuffers[this.availableOutputBufferCount++] = outputBuffer;
  }
}
