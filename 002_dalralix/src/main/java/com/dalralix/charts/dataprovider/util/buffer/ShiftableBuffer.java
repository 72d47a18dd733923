/*
 * Fixed-capacity storage where lastIndex alone marks the used prefix of the array. Append
 * operations drop elements from index 0 when space runs out, while head inserts drop them from the
 * far end. The two protected shift helpers always move the whole array, not just the used part,
 * and callers adjust lastIndex around them. Subclasses reach buffer and lastIndex directly for
 * their searches.
 */
package com.dalralix.charts.dataprovider.util.buffer;

/**
 * Fixed capacity buffer backed by a pre-created array. Adding elements to a full
 * buffer shifts the existing elements out at the opposite end.
 */
public class ShiftableBuffer<D> implements IShiftableBuffer<D> {

    /**
     * Capacity fixed by recreate. The array created for it has this length unless createArray is
     * overridden.
     */
    protected int maxSize;
    protected Object[] buffer;

    /**
     * Last appended element index or -1 if nothing elements are added.
     */
    protected int lastIndex;

    public ShiftableBuffer(int maxSize) {
        recreate(maxSize);
    }

    /**
     * Overridable hook used by recreate. Every array operation here assumes the result is exactly
     * maxSize long.
     */
    protected Object[] createArray(int length) {
        return new Object[length];
    }

    /**
     * Wraps one element so the single-item add paths can reuse the array shift helpers.
     */
    protected Object[] createArray(D item) {
        return new Object[]{item};
    }

    /**
     * Only resets the used-prefix marker. Old references stay in the array until they are
     * overwritten.
     */
    @Override
    public void clear() {
        lastIndex = -1;
    }

    @Override
    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public int getSize() {
        return lastIndex + 1;
    }

    @Override
    public int getLastIndex() {
        return lastIndex;
    }

    @Override
    public void cutAfter(int lastIndexIncl) {
        if (lastIndex >= lastIndexIncl) {
            lastIndex = lastIndexIncl;
        } else {
            throw new IllegalArgumentException("Index [" + lastIndexIncl + "] is greater than last used index in buffer [" + lastIndex + "]");
        }
    }

    @Override
    public boolean isEmpty() {
        return lastIndex < 0;
    }

    @Override
    public boolean isFull() {
        // With maxSize 0 an empty buffer already counts as full.
        return lastIndex + 1 >= maxSize;
    }

    /**
     * When full, the single element goes through the left shift: capacity 3 holding [a,b,c] plus d
     * gives [b,c,d], and lastIndex stays 2.
     */
    @Override
    public void addToEnd(D barData) {
        if (!isFull()) {
            lastIndex++;
            buffer[lastIndex] = barData;
        } else {
            doShiftByAddingToEnd(createArray(barData), 0, 1);
        }
    }

    /**
     * lastIndex grows before the shift because the shift itself never changes it. When full, the
     * element at the end falls off.
     */
    @Override
    public void addToHead(D barData) {
        if (!isFull()) {
            lastIndex++;
        }

        doShiftByAddingToHead(createArray(barData));
    }

    @Override
    public void addToEnd(D[] barDatas) {
        addToEnd(barDatas, 0, barDatas.length);
    }

    /**
     * The bounds check rejects a zero-length array, since from 0 is not below length 0, so an
     * empty array throws instead of returning. Example: capacity 5 holding [a,b,c], adding w,x,y,z
     * leaves 2 free slots. Two elements are shifted out, c moves to index 0 and the four new items
     * fill 1..4.
     */
    @Override
    public void addToEnd(D[] barDatas, int fromIndexInclusive, int toIndexExclusive) {
        if (fromIndexInclusive < 0 || fromIndexInclusive >= barDatas.length
                || toIndexExclusive < 0 || toIndexExclusive > barDatas.length
                || fromIndexInclusive > toIndexExclusive) {
            throw new IllegalArgumentException("Wrong indexes [" + fromIndexInclusive + ", " + toIndexExclusive + "), data length is " + barDatas.length);
        }

        int length = toIndexExclusive - fromIndexInclusive;

        if (length <= 0) {
            return;
        }

        if (isFull()) {
            doShiftByAddingToEnd(barDatas, fromIndexInclusive, toIndexExclusive);
        } else {
            // A range at least as long as the array keeps only its last buffer.length items and
            // marks the buffer full.
            if (length >= buffer.length) {
                doShiftByAddingToEnd(barDatas, fromIndexInclusive, toIndexExclusive);
                lastIndex = buffer.length - 1;
            } else {
                if (isEmpty()) {
                    System.arraycopy(barDatas, fromIndexInclusive, buffer, 0, length);
                    lastIndex = length - 1;
                } else {
                    int emptyElementCount = buffer.length - lastIndex - 1;
                    if (emptyElementCount >= length) {
                        System.arraycopy(barDatas, fromIndexInclusive, buffer, lastIndex + 1, length);
                        lastIndex += length;
                    } else {
                        int elementsCountToShiftBuffer = length - emptyElementCount;
                        System.arraycopy(buffer, elementsCountToShiftBuffer, buffer, 0, lastIndex + 1 - elementsCountToShiftBuffer);
                        System.arraycopy(barDatas, fromIndexInclusive, buffer, lastIndex + 1 - elementsCountToShiftBuffer, length);
                        lastIndex = buffer.length - 1;
                    }
                }
            }
        }
    }

    /**
     * New items go in front while existing ones move right. lastIndex is capped at maxSize-1, so
     * any overflow past the end is dropped.
     */
    @Override
    public void addToHead(D[] barDatas) {
        if (barDatas.length <= 0) {
            return;
        }

        doShiftByAddingToHead(barDatas);

        lastIndex += barDatas.length;
        lastIndex = lastIndex >= maxSize ? maxSize - 1 : lastIndex;
    }

    /**
     * Copies lastIndex+1 elements. A result array shorter than that makes System.arraycopy throw.
     */
    @Override
    public D[] getAll(D[] resultBuffer) {
        System.arraycopy(buffer, 0, resultBuffer, 0, lastIndex + 1);
        return resultBuffer;
    }

    @Override
    public D getFirst() {
        if (lastIndex < 0) {
            return null;
        } else {
            @SuppressWarnings("unchecked")
            D castedData = (D) buffer[0];
            return castedData;
        }
    }

    @Override
    public D getLast() {
        if (lastIndex < 0) {
            return null;
        } else {
            @SuppressWarnings("unchecked")
            D castedData = (D) buffer[lastIndex];
            return castedData;
        }
    }

    @Override
    public void set(D barData, int index) {
        if (0 <= index && index <= lastIndex) {
            buffer[index] = barData;
        } else {
            throw new ArrayIndexOutOfBoundsException(index);
        }
    }

    /**
     * Delegates to set, so an empty buffer gives index -1 and an ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setLast(D item) {
        int index = lastIndex;
        @SuppressWarnings("unchecked")
        IShiftableBuffer<D> shiftableBuffer = this;
        shiftableBuffer.set(item, index);
    }

    @Override
    public void setUp(D[] newBuffer) {
        if (newBuffer.length > maxSize) {
            throw new ArrayIndexOutOfBoundsException("New buffer size is to big " + newBuffer.length + ", max possible is " + maxSize);
        }
        int newLength = Math.min(maxSize, newBuffer.length);
        System.arraycopy(newBuffer, 0, buffer, 0, newLength);
        lastIndex = newLength - 1;

    }

    /**
     * With maxSize 3 and 5 items, extraElementCount is 2, and the range 2..4 keeps the last three.
     */
    @Override
    public void safeSetUp(D[] newBuffer) {
        if (newBuffer.length <= maxSize) {
            setUp(newBuffer);
        } else {
            int extraElementCount = newBuffer.length - maxSize;
            @SuppressWarnings("unchecked")
            IShiftableBuffer<D> temp = this;
            temp.setUp(newBuffer, extraElementCount, newBuffer.length - 1);
        }
    }

    /**
     * toIndex is inclusive, so 2..4 copies three elements into positions 0..2.
     */
    @Override
    public void setUp(D[] newBuffer, int fromIndex, int toIndex) {
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("from index is bigger that to index " + fromIndex + ">" + toIndex);
        }

        int newBufferLength = toIndex - fromIndex + 1;
        if (newBufferLength > maxSize) {
            throw new ArrayIndexOutOfBoundsException("New buffer size is to big " + newBufferLength + ", max possible is " + maxSize);
        }
        int newLength = Math.min(maxSize, newBufferLength);
        System.arraycopy(newBuffer, fromIndex, buffer, 0, newLength);
        lastIndex = newLength - 1;
    }

    @Override
    public D get(int index) {
        if (index >= 0 && index <= lastIndex) {
            @SuppressWarnings("unchecked")
            D castedData = (D) buffer[index];
            return castedData;
        }

        throw new ArrayIndexOutOfBoundsException(index);
    }

    /**
     * Reads the backing array directly, so fromIndex is checked only against the array length, not
     * against lastIndex.
     */
    @Override
    public D[] copyOfRange(D[] toArray, int fromIndex) {
        System.arraycopy(buffer, fromIndex, toArray, 0, toArray.length);
        return toArray;
    }

    /**
     * The old prefix is saved to a temporary array before the new items overwrite the head, then
     * written back after them. Items beyond the array length are lost.
     */
    protected void doShiftByAddingToHead(Object[] addableBuffer) {
        if (addableBuffer.length < buffer.length) {
            Object[] tempArray = new Object[buffer.length - addableBuffer.length];
            System.arraycopy(buffer, 0, tempArray, 0, tempArray.length);
            System.arraycopy(addableBuffer, 0, buffer, 0, addableBuffer.length);
            System.arraycopy(tempArray, 0, buffer, addableBuffer.length, tempArray.length);
        } else {
            System.arraycopy(addableBuffer, 0, buffer, 0, buffer.length);
        }
    }

    /**
     * Moves every array slot left by the range length and then fills the tail. The else branch
     * keeps the last buffer.length items of the range.
     */
    protected void doShiftByAddingToEnd(Object[] addableBuffer, int fromIndexInclusive, int toIndexExclusive) {
        int length = toIndexExclusive - fromIndexInclusive;
        if (length < buffer.length) {
            System.arraycopy(buffer, length, buffer, 0, buffer.length - length);
            System.arraycopy(addableBuffer, fromIndexInclusive, buffer, buffer.length - length, length);
        } else {
            // only the last buffer.length elements of the range fit
            System.arraycopy(addableBuffer, toIndexExclusive - buffer.length, buffer, 0, buffer.length);
        }
    }

    /**
     * Replaces the array, so all previous contents are discarded, not just hidden.
     */
    @Override
    public void recreate(int maxSize) {
        if (maxSize < 0) {
            throw new IllegalArgumentException("Negative buffer size " + maxSize);
        }

        this.maxSize = maxSize;
        this.buffer = createArray(maxSize);
        this.lastIndex = -1;
    }

}
