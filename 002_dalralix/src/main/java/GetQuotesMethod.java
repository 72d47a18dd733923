/**
 * Which prices history bars are built from; the request's number is the ordinal (0 ask, 1 bid,
 * 2 mid, the average of the ask and bid bars).
 */
enum GetQuotesMethod {
	ASK, BID, MID
}
