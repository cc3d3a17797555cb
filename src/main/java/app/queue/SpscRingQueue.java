/*
 * Keeps a fixed ring of slots shared by one thread calling offer and one thread calling poll, with
 * two ever-growing long indices reduced to slot positions by a bit mask. A slot's null or non-null
 * state hands it across: offer fills a slot only when it is null, and poll empties it after
 * advancing the consumer index. The producer caches how far ahead slots are known empty
 * (producerLimit), so most offers skip reading other slots. Stores use lazySet, so the element
 * store is ordered before the index store that follows it.
 */
package app.queue;

import io.reactivex.internal.fuseable.SimplePlainQueue;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.internal.util.Pow2;

/**
 * 单生产者单消费者的环形数组队列
 */
public final class SpscRingQueue<E> extends AtomicReferenceArray<E> implements SimplePlainQueue<E> {

    private static final Integer maxLookahead;

    static {
        // Read once at class load from a system property, falling back to 4096 when it is unset or
        // not a number; it caps the lookahead step.
        maxLookahead = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    }

    /**
     * elements cnt - 1
     */
    final int mask;

    /**
     * Maps an unbounded index to a slot: with 16 slots the mask is 15, so index 17 gives 17 & 15 =
     * 1. The cast binds before the &, keeping the low bits the mask needs.
     */
    int toMaskedIndex(long index) {
        return (int) index & mask;
    }

    /**
     * 生产指针
     */
    final AtomicLong producerIndex;

    /**
     * 消费指针
     */
    final AtomicLong consumerIndex;

    /**
     * 生产上限，在此下标之前的槽位已确认为空
     */
    long producerLimit;

    /**
     * 按下标设置元素，并发原语
     *
     * @param offset 下标
     * @param value  元素
     */
    void setElement(int offset, E value) {
        lazySet(offset, value);
    }

    /**
     * 消费指针
     *
     * @param value 新的消费指针
     */
    void setConsumerIndex(long value) {
        consumerIndex.lazySet(value);
    }

    /**
     * 生产指针
     *
     * @param value 新的生产指针
     */
    void setProducerIndex(long value) {
        producerIndex.lazySet(value);
    }


    /**
     * 下标对应的元素，并发原语
     *
     * @param offset 下标
     * @return 下标对应的元素
     */
    E elementAt(int offset) {
        return get(offset);
    }

    @Override
    public void clear() {
        // Repeats until a poll finds no element and both indices are equal, discarding each
        // element taken.
        while (poll() != null || !isEmpty()) {
        }
    }

    /**
     * Distance ahead of the producer index whose slot offer probes; for capacity 16 it is min(16 /
     * 4, 4096) = 4.
     */
    final int lookAheadStep;

    public SpscRingQueue(final int capacity) {
        // The array length is a power of two, so mask = length - 1 has only low bits set.
        super(Pow2.roundToPowerOfTwo(capacity));
        mask = length() - 1;
        producerIndex = new AtomicLong();
        consumerIndex = new AtomicLong();
        // 设置前瞻步长
        lookAheadStep = Math.min(capacity / 4, maxLookahead);
    }

    @Override
    public boolean isEmpty() {
        // The two indices are read one after the other, so with the other thread active the answer
        // may already be stale.
        return producerIndex.get() == consumerIndex.get();
    }

    int maskedIndex(long index, int mask) {
        return (int) index & mask;
    }

    @Override
    public boolean offer(E e) {
        // Null is reserved to mark an empty slot, so it cannot be stored.
        Objects.requireNonNull(e, "Null is not a valid element");
        final int mask = this.mask;
        // 生产指针
        final long currProducerIndex = producerIndex.get();
        // 生产指针对应的元素下标
        final int offset = maskedIndex(currProducerIndex, mask);
        // 生产指针到达上限时，才重新检查前方槽位，避免每次都做 volatile 读
        if (currProducerIndex >= producerLimit) {
            // 前瞻位置的下标
            final long lookAheadElementOffset = currProducerIndex + lookAheadStep;
            // The consumer empties slots in index order, so an empty slot step positions ahead
            // means every slot before it is empty too. With step 4 and index 0, slot 4 is empty,
            // the limit becomes 4, and offers at indices 1 to 3 skip this check.
            if (null == elementAt(maskedIndex(lookAheadElementOffset, mask))) {
                // 前瞻位置为空，说明此前的槽位都可写入，上限前移 lookAheadStep 步
                producerLimit = lookAheadElementOffset;
            } else {
                // 前瞻位置非空时只检查当前槽位，非空说明队列已满
                if (null != elementAt(offset)) {
                    // Full: no slot or index changes, and the caller may retry.
                    return false;
                }
            }
        }
        // 把元素放到数组对应位置，lazySet保证了写顺序
        setElement(offset, e);
        // 更新生产指针
        setProducerIndex(currProducerIndex + 1);
        return true;
    }

    @Override
    public boolean offer(E v1, E v2) {
        // The two are offered separately; if the second fails, the first stays queued and false is
        // returned.
        return offer(v1) && offer(v2);
    }

    @Override
    public E poll() {
        final long currentConsumerIndex = consumerIndex.get();
        final int offset = toMaskedIndex(currentConsumerIndex);
        // A null slot means nothing has been published at this position yet, so the queue counts
        // as empty for this call.
        E e = elementAt(offset);
        //空元素校验
        if (null == e) {
            return null;
        }
        // 更新消费指针
        setConsumerIndex(currentConsumerIndex + 1);
        // 槽位置null，生产者据此判断该位置可写入
        setElement(offset, null);
        // The slot is cleared after the index advances; once null, the producer may fill it on its
        // next lap.
        return e;
    }

}
