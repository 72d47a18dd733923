package com.dalralix.api;

/**
 * A strategy stored on the strategy server that can be downloaded and run.
 */
public interface IDownloadableStrategy {

    /**
     * Kind of a stored component.
     */
    enum ComponentType {
        BLOCK_STRATEGY(1),
        BLOCK_OWN_STRATEGY(2);

        private final int code;

        ComponentType(int code) {
            this.code = code;
        }

        /**
         * @return the code of the type in the requests to the strategy server
         */
        public int getCode() {
            return code;
        }
    }
}
