/*
 * Maps JSON type name strings to message classes and back, for the classes imported here, by
 * overriding three lookups of AbstractPojoToJsonMessageRegistry. getMessageHandler turns an
 * incoming name into whatever the inherited getDirectInvocationHandler yields for the matching
 * class. getJsonType turns a class into its name, and getJsonTypes returns the whole pairing as a
 * freshly built map. All three hold the same 224 class/name pairs in the same order, written out
 * as literal code rather than derived at run time, so the class keeps no state and needs no call
 * order. Adding, renaming or removing a message type means editing all three lists together, or
 * the two directions will disagree.
 */
package com.dalralix.dds3.transport.common.protocol.json;

import com.dalralix.dds3.transport.msg.acc.AQMessage;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessageLoad;
import com.dalralix.dds3.transport.msg.acc.AccountInfoRequest;
import com.dalralix.dds3.transport.msg.acc.ClientInfoMessage;
import com.dalralix.dds3.transport.msg.acc.ExecutorAccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.ExecutorAccountsMessage;
import com.dalralix.dds3.transport.msg.acc.FeedCommission;
import com.dalralix.dds3.transport.msg.acc.FundRatioChangeGroupMessage;
import com.dalralix.dds3.transport.msg.acc.FundRatioChangeMessage;
import com.dalralix.dds3.transport.msg.acc.ManyUsersWarningMessage;
import com.dalralix.dds3.transport.msg.acc.MoneyMessage;
import com.dalralix.dds3.transport.msg.acc.PackedAccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.SetlQuote;
import com.dalralix.dds3.transport.msg.authorization.ApiSessionReportMessage;
import com.dalralix.dds3.transport.msg.authorization.LoginResponseMessage;
import com.dalralix.dds3.transport.msg.authorization.PersonalNotificationMessage;
import com.dalralix.dds3.transport.msg.authorization.UserControlMessage;
import com.dalralix.dds3.transport.msg.biop.BiopAccountInfo;
import com.dalralix.dds3.transport.msg.biop.BiopClientRequest;
import com.dalralix.dds3.transport.msg.biop.BiopInitRequest;
import com.dalralix.dds3.transport.msg.biop.BiopOrderMessage;
import com.dalralix.dds3.transport.msg.biop.BiopOrderStatusRequest;
import com.dalralix.dds3.transport.msg.biop.BiopPayoutInfo;
import com.dalralix.dds3.transport.msg.biop.BiopPlatformInfo;
import com.dalralix.dds3.transport.msg.biop.BiopTransaction;
import com.dalralix.dds3.transport.msg.ddsApi.ApiOnlineMessage;
import com.dalralix.dds3.transport.msg.ddsApi.CustodianOnlineMessage;
import com.dalralix.dds3.transport.msg.ddsApi.InitRequestMessage;
import com.dalralix.dds3.transport.msg.ddsApi.QuitRequestMessage;
import com.dalralix.dds3.transport.msg.ddsApi.QuitResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds3.transport.msg.dfs.AbstractKeyDetailesRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.AbstractStorageChunkedContentRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.AbstractStorageChunkedContentResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.AbstractStorageFile;
import com.dalralix.dds3.transport.msg.dfs.AbstractStorageRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.AbstractStorageResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.CandleHistoryGroupMessage;
import com.dalralix.dds3.transport.msg.dfs.CandleSubscribeRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CommunityAccountLink;
import com.dalralix.dds3.transport.msg.dfs.CreateFileHeaderChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateFileHeaderChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateFolderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateFolderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateKeyRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateKeyResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryChangedMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryStartRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryStartResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexBarResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexGroupRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexGroupResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteFileHeaderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteFileHeaderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteFolderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteFolderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteKeyRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteKeyResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteKeyUsedByUserRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteKeyUsedByUserResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteVersionRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteVersionResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.Disclaimer;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerAcceptRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerDetailsRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerDetailsResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerUpdatedMessage;
import com.dalralix.dds3.transport.msg.dfs.DownloadVersionContentChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DownloadVersionContentChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.EditFileHeaderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.EditFileHeaderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.EditFolderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.EditFolderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.EditKeyRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.EditKeyResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.EditVersionRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.EditVersionResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.FileContentType;
import com.dalralix.dds3.transport.msg.dfs.JSSLoadFileMessage;
import com.dalralix.dds3.transport.msg.dfs.JStoreObjectExistenceCheckRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.JStoreObjectExistenceCheckResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.JStoreSpaceInfoRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.JStoreSpaceInfoResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LastTickRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LastTickResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.ListLevelRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.ListLevelResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadCommunityUserRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadCommunityUserResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadFileHeaderByIdRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadFileHeaderByIdResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadFolderByIdRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadFolderByIdResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeyByIdRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeyByIdResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeyFileHeaderByKeyHashRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeyFileHeaderByKeyHashResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeyedFilesRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeyedFilesResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeysRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadKeysResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadSchemasRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadSchemasResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadVersionByIdRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadVersionByIdResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadVersionsRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.LoadVersionsResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.MoveFileHeaderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.MoveFileHeaderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.OrderGroupsBinaryMessage;
import com.dalralix.dds3.transport.msg.dfs.OrderHistoryRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.PositionBinaryResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.PositionDataRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.RewriteVersionContentChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.RewriteVersionContentChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.ServerTimeRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.ServerTimeResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.StorageFileHeader;
import com.dalralix.dds3.transport.msg.dfs.StorageFileVersion;
import com.dalralix.dds3.transport.msg.dfs.StorageFolder;
import com.dalralix.dds3.transport.msg.dfs.StorageKey;
import com.dalralix.dds3.transport.msg.dfs.StorageSchema;
import com.dalralix.dds3.transport.msg.dfs.StorageUser;
import com.dalralix.dds3.transport.msg.dfw.DFCandleGroupMessage;
import com.dalralix.dds3.transport.msg.dfw.DFCandleMessage;
import com.dalralix.dds3.transport.msg.dfw.DFTickMessage;
import com.dalralix.dds3.transport.msg.dfw.DFWCandleFilterMessage;
import com.dalralix.dds3.transport.msg.dfw.DFWStateChangeMessage;
import com.dalralix.dds3.transport.msg.elastic.RestRequest;
import com.dalralix.dds3.transport.msg.elastic.RestResponse;
import com.dalralix.dds3.transport.msg.elastic.RestStats;
import com.dalralix.dds3.transport.msg.executor.ExecutionResultMessage;
import com.dalralix.dds3.transport.msg.executor.ExecutorInfoMessage;
import com.dalralix.dds3.transport.msg.executor.ExecutorOnlineMessage;
import com.dalralix.dds3.transport.msg.executor.ExecutorOrderMessage;
import com.dalralix.dds3.transport.msg.executor.ExecutorTradeMessage;
import com.dalralix.dds3.transport.msg.executor.LockExecutorRequest;
import com.dalralix.dds3.transport.msg.feeder.BestCurrencyMarketMessage;
import com.dalralix.dds3.transport.msg.feeder.CurrencyQuoteMessage;
import com.dalralix.dds3.transport.msg.feeder.FeedHistoryRequestMessage;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.feeder.QuoteSubscribeRequestMessage;
import com.dalralix.dds3.transport.msg.feeder.QuoteSubscriptionResponseMessage;
import com.dalralix.dds3.transport.msg.feeder.QuoteUnsubscribeRequestMessage;
import com.dalralix.dds3.transport.msg.feeder.QuoteUnsubscriptionResponseMessage;
import com.dalralix.dds3.transport.msg.jss.AbstractJSSMessage;
import com.dalralix.dds3.transport.msg.jss.ExtendedJssMessage;
import com.dalralix.dds3.transport.msg.jss.JStoreStrategyRunRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategiesListRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategiesListResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyBroadcastMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersErrorResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyParameter;
import com.dalralix.dds3.transport.msg.jss.StrategyProcessDescriptor;
import com.dalralix.dds3.transport.msg.jss.StrategyRunChunkRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyRunErrorResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyRunResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyStateMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyStopRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyStopResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyUpdateRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyUpdateResponseMessage;
import com.dalralix.dds3.transport.msg.jss.TSSMessage;
import com.dalralix.dds3.transport.msg.jss.UserPropertiesChangeMessage;
import com.dalralix.dds3.transport.msg.jss.UserPropertiesRequestMessage;
import com.dalralix.dds3.transport.msg.jss.UserPropertiesResponseMessage;
import com.dalralix.dds3.transport.msg.jss.VisualForexStrategyRunRequestMessage;
import com.dalralix.dds3.transport.msg.monitor.TaskProgressMessage;
import com.dalralix.dds3.transport.msg.news.CalendarEvent;
import com.dalralix.dds3.transport.msg.news.CalendarEventDetail;
import com.dalralix.dds3.transport.msg.news.Category;
import com.dalralix.dds3.transport.msg.news.NewsCommandMessage;
import com.dalralix.dds3.transport.msg.news.NewsContent;
import com.dalralix.dds3.transport.msg.news.NewsContentRequest;
import com.dalralix.dds3.transport.msg.news.NewsResource;
import com.dalralix.dds3.transport.msg.news.NewsStoryDetails;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;
import com.dalralix.dds3.transport.msg.news.NewsSubscribeRequest;
import com.dalralix.dds3.transport.msg.news.Source;
import com.dalralix.dds3.transport.msg.news.TextNews;
import com.dalralix.dds3.transport.msg.news.WebinarNotificationSettingsChangeMessage;
import com.dalralix.dds3.transport.msg.ord.CustodianSubscribeMessage;
import com.dalralix.dds3.transport.msg.ord.CustodianUnSubscribeMessage;
import com.dalralix.dds3.transport.msg.ord.DeltaMessage;
import com.dalralix.dds3.transport.msg.ord.MergePositionsMessage;
import com.dalralix.dds3.transport.msg.ord.NotificationMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.ord.OrderSyncMessage;
import com.dalralix.dds3.transport.msg.ord.RasAsyncWritable;
import com.dalralix.dds3.transport.msg.ord.SignalMessage;
import com.dalralix.dds3.transport.msg.ord.TradeMessage;
import com.dalralix.dds3.transport.msg.ord.data.MergeData;
import com.dalralix.dds3.transport.msg.ord.data.OrderData;
import com.dalralix.dds3.transport.msg.ord.data.OrderGroupData;
import com.dalralix.dds3.transport.msg.ord.data.PositionData;
import com.dalralix.dds3.transport.msg.ras.AdminMessage;
import com.dalralix.dds3.transport.msg.ras.DbProcedurePost;
import com.dalralix.dds3.transport.msg.ras.DbWriteMessage;
import com.dalralix.dds3.transport.msg.ras.DynaSqlMessage;
import com.dalralix.dds3.transport.msg.ras.IdRezMessage;
import com.dalralix.dds3.transport.msg.ras.OrderRequest;
import com.dalralix.dds3.transport.msg.ras.OrderResponse;
import com.dalralix.dds3.transport.msg.ras.RequestParam;
import com.dalralix.dds3.transport.msg.settings.InstrumentSettings;
import com.dalralix.dds3.transport.msg.settings.InstrumentSettingsGroup;
import com.dalralix.dds3.transport.msg.settings.InstrumentSettingsRequestMessage;
import com.dalralix.dds3.transport.msg.settings.InstrumentTradingBreak;
import com.dalralix.dds3.transport.msg.sms.DeviceRegistrationMessage;
import com.dalralix.dds3.transport.msg.sms.DeviceRegistrationResponseMessage;
import com.dalralix.dds3.transport.msg.sms.EmailMessage;
import com.dalralix.dds3.transport.msg.sms.EmailResponseMessage;
import com.dalralix.dds3.transport.msg.sms.PushNotificationMessage;
import com.dalralix.dds3.transport.msg.sms.PushNotificationResponseMessage;
import com.dalralix.dds3.transport.msg.system.ActivityMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.json.AbstractPojoToJsonMessageRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields and no constructors, so every instance is interchangeable and concurrent
 * calls cannot interfere through anything declared here. The whole registry lives in the code of
 * the three overrides: two if-chains and one map builder that must stay in step. Each chain
 * returns on its first hit, so nothing here is cached between calls.
 */
public class PojoToJsonMessageRegistry extends AbstractPojoToJsonMessageRegistry {
    /**
     * Resolves a JSON type name by calling equals on it against each literal in turn and returning
     * on the first hit. The match is exact and case-sensitive, with no trimming, so 'OrderMessage
     * ' or 'orderMessage' fall through to null. A null argument throws NullPointerException at the
     * very first comparison, because equals is invoked on jsonType itself. An unknown name costs
     * all 224 comparisons before the final null return, so this is a linear scan on every call.
     */
    @Override
    public DirectInvocationHandler getMessageHandler(String jsonType) {
        // Each branch compares the whole incoming name with one literal and returns at once on a
        // match, so nothing after it runs. With this fixed order,
        // 'RewriteVersionContentChunkedRequestMessage' is found after one comparison, while a name
        // near the end such as 'StrategyStopResponseMessage' costs every comparison before it. The
        // order affects speed only, not which class is chosen, as long as no literal is listed
        // twice; a repeated literal would make its later branch unreachable.
        if (jsonType.equals("RewriteVersionContentChunkedRequestMessage")) {
            return getDirectInvocationHandler(RewriteVersionContentChunkedRequestMessage.class);
        }
        // Request and response names are independent entries. Matching
        // 'StrategyStopRequestMessage' here says nothing about 'StrategyStopResponseMessage',
        // which is reached only by its own branch as the last test in the chain. Adding one half
        // of such a pair leaves the other half resolving to null.
        if (jsonType.equals("StrategyStopRequestMessage")) {
            return getDirectInvocationHandler(StrategyStopRequestMessage.class);
        }
        // The string literal, not the Java class name, is what incoming JSON must carry. If the
        // class were renamed by a tool that leaves string literals alone, this branch would keep
        // matching the old name while pointing at the renamed class, and the JSON name would not
        // change.
        if (jsonType.equals("LoadKeyFileHeaderByKeyHashResponseMessage")) {
            return getDirectInvocationHandler(LoadKeyFileHeaderByKeyHashResponseMessage.class);
        }
        // Trace: for jsonType 'SignalMessage' the three comparisons before this one return false
        // and this one returns true. The method therefore returns
        // getDirectInvocationHandler(SignalMessage.class) and skips every remaining branch. For
        // 'signalmessage' this test fails, as every other one does, and the call ends in null.
        if (jsonType.equals("SignalMessage")) {
            return getDirectInvocationHandler(SignalMessage.class);
        }
        if (jsonType.equals("LoadKeyByIdResponseMessage")) {
            return getDirectInvocationHandler(LoadKeyByIdResponseMessage.class);
        }
        // Only the simple name appears in the string, so the package of the imported class plays
        // no part in matching. A class with the same simple name in another package could not be
        // given its own entry without choosing a different string.
        if (jsonType.equals("DFSentimentIndexBarResponseMessage")) {
            return getDirectInvocationHandler(DFSentimentIndexBarResponseMessage.class);
        }
        // Here 'Unsubscription' is written with a lowercase s, while 'CustodianUnSubscribeMessage'
        // further on uses a capital S. A sender must use each spelling exactly as listed, because
        // equals is case-sensitive and one form never matches the other.
        if (jsonType.equals("QuoteUnsubscriptionResponseMessage")) {
            return getDirectInvocationHandler(QuoteUnsubscriptionResponseMessage.class);
        }
        // Whatever the inherited getDirectInvocationHandler returns for the class is handed back
        // unchanged. If it returned null for a listed class, the caller could not tell that result
        // from an unknown name, since both arrive as null.
        if (jsonType.equals("ExecutorTradeMessage")) {
            return getDirectInvocationHandler(ExecutorTradeMessage.class);
        }
        if (jsonType.equals("OrderHistoryRequestMessage")) {
            return getDirectInvocationHandler(OrderHistoryRequestMessage.class);
        }
        // A name starting with Abstract is handled like every other name. The chain compares
        // strings only and passes the class literal through, so any limit on using this type comes
        // from the inherited method or from the class itself, not from here.
        if (jsonType.equals("AbstractJSSMessage")) {
            return getDirectInvocationHandler(AbstractJSSMessage.class);
        }
        if (jsonType.equals("DeleteVersionResponseMessage")) {
            return getDirectInvocationHandler(DeleteVersionResponseMessage.class);
        }
        // A JSON type with surrounding whitespace, such as ' CalendarEventDetail', does not match
        // here. equals compares every character, and nothing trims or normalises the argument
        // before the chain runs.
        if (jsonType.equals("CalendarEventDetail")) {
            return getDirectInvocationHandler(CalendarEventDetail.class);
        }
        if (jsonType.equals("StrategyLiveParametersResponseMessage")) {
            return getDirectInvocationHandler(StrategyLiveParametersResponseMessage.class);
        }
        if (jsonType.equals("LoadFileHeaderByIdResponseMessage")) {
            return getDirectInvocationHandler(LoadFileHeaderByIdResponseMessage.class);
        }
        if (jsonType.equals("LoadFolderByIdRequestMessage")) {
            return getDirectInvocationHandler(LoadFolderByIdRequestMessage.class);
        }
        // Matching needs the full name. A prefix such as 'CreateKey', or a longer string such as
        // 'CreateKeyRequestMessage2', fails this test, because equals is neither a prefix nor a
        // pattern check.
        if (jsonType.equals("CreateKeyRequestMessage")) {
            return getDirectInvocationHandler(CreateKeyRequestMessage.class);
        }
        if (jsonType.equals("CustodianOnlineMessage")) {
            return getDirectInvocationHandler(CustodianOnlineMessage.class);
        }
        // Because every branch returns from inside its own if, there is no else chain to keep
        // balanced. A new entry can be inserted between any two existing branches without touching
        // the others, but it must also go into getJsonType and getJsonTypes with the identical
        // literal.
        if (jsonType.equals("ServerTimeResponseMessage")) {
            return getDirectInvocationHandler(ServerTimeResponseMessage.class);
        }
        if (jsonType.equals("QuitResponseMessage")) {
            return getDirectInvocationHandler(QuitResponseMessage.class);
        }
        // Entries are not limited to names ending in Message. Types from the ord.data package,
        // such as this one, and others like 'CommunityAccountLink' and 'MergeData', resolve by the
        // same string test.
        if (jsonType.equals("OrderGroupData")) {
            return getDirectInvocationHandler(OrderGroupData.class);
        }
        if (jsonType.equals("EmailMessage")) {
            return getDirectInvocationHandler(EmailMessage.class);
        }
        // The literal must match the sender's type name character for character. Changing it here
        // changes which incoming name resolves, independently of the Java class name, and
        // getJsonType would then need the same new literal so that both directions agree.
        if (jsonType.equals("AbstractKeyDetailesRequestMessage")) {
            return getDirectInvocationHandler(AbstractKeyDetailesRequestMessage.class);
        }
        if (jsonType.equals("ExecutorAccountInfoMessage")) {
            return getDirectInvocationHandler(ExecutorAccountInfoMessage.class);
        }
        if (jsonType.equals("OrderData")) {
            return getDirectInvocationHandler(OrderData.class);
        }
        if (jsonType.equals("DFSentimentIndexRequestMessage")) {
            return getDirectInvocationHandler(DFSentimentIndexRequestMessage.class);
        }
        if (jsonType.equals("CommunityAccountLink")) {
            return getDirectInvocationHandler(CommunityAccountLink.class);
        }
        if (jsonType.equals("MergeData")) {
            return getDirectInvocationHandler(MergeData.class);
        }
        if (jsonType.equals("LoadSchemasRequestMessage")) {
            return getDirectInvocationHandler(LoadSchemasRequestMessage.class);
        }
        // Names sharing long prefixes, such as the several 'LoadVersion...' and 'LoadKey...'
        // entries, are told apart only by the full comparison. No branch depends on another having
        // failed first, so entries can be reordered without changing any result.
        if (jsonType.equals("LoadVersionByIdResponseMessage")) {
            return getDirectInvocationHandler(LoadVersionByIdResponseMessage.class);
        }
        if (jsonType.equals("CalendarEvent")) {
            return getDirectInvocationHandler(CalendarEvent.class);
        }
        if (jsonType.equals("LoginResponseMessage")) {
            return getDirectInvocationHandler(LoginResponseMessage.class);
        }
        if (jsonType.equals("AbstractStorageFile")) {
            return getDirectInvocationHandler(AbstractStorageFile.class);
        }
        if (jsonType.equals("LoadKeysRequestMessage")) {
            return getDirectInvocationHandler(LoadKeysRequestMessage.class);
        }
        if (jsonType.equals("StorageUser")) {
            return getDirectInvocationHandler(StorageUser.class);
        }
        if (jsonType.equals("JStoreObjectExistenceCheckResponseMessage")) {
            return getDirectInvocationHandler(JStoreObjectExistenceCheckResponseMessage.class);
        }
        // 'PushNotificationMessage' and 'PushNotificationResponseMessage' are separate entries.
        // The shorter name cannot capture the longer one, because equals requires equal length as
        // well as equal characters.
        if (jsonType.equals("PushNotificationMessage")) {
            return getDirectInvocationHandler(PushNotificationMessage.class);
        }
        if (jsonType.equals("CreateKeyResponseMessage")) {
            return getDirectInvocationHandler(CreateKeyResponseMessage.class);
        }
        // 'CustodianSubscribeMessage' here and 'CustodianUnSubscribeMessage' later each have
        // exactly one spelling that matches. 'CustodianUnsubscribeMessage', with a lowercase s,
        // would match neither branch and returns null.
        if (jsonType.equals("CustodianSubscribeMessage")) {
            return getDirectInvocationHandler(CustodianSubscribeMessage.class);
        }
        if (jsonType.equals("DeleteKeyResponseMessage")) {
            return getDirectInvocationHandler(DeleteKeyResponseMessage.class);
        }
        if (jsonType.equals("BiopOrderMessage")) {
            return getDirectInvocationHandler(BiopOrderMessage.class);
        }
        if (jsonType.equals("DeleteFolderResponseMessage")) {
            return getDirectInvocationHandler(DeleteFolderResponseMessage.class);
        }
        if (jsonType.equals("NewsSubscribeRequest")) {
            return getDirectInvocationHandler(NewsSubscribeRequest.class);
        }
        if (jsonType.equals("NewsContent")) {
            return getDirectInvocationHandler(NewsContent.class);
        }
        if (jsonType.equals("FundRatioChangeMessage")) {
            return getDirectInvocationHandler(FundRatioChangeMessage.class);
        }
        if (jsonType.equals("LoadFileHeaderByIdRequestMessage")) {
            return getDirectInvocationHandler(LoadFileHeaderByIdRequestMessage.class);
        }
        if (jsonType.equals("DFWCandleFilterMessage")) {
            return getDirectInvocationHandler(DFWCandleFilterMessage.class);
        }
        if (jsonType.equals("AbstractStorageResponseMessage")) {
            return getDirectInvocationHandler(AbstractStorageResponseMessage.class);
        }
        if (jsonType.equals("DeleteFileHeaderResponseMessage")) {
            return getDirectInvocationHandler(DeleteFileHeaderResponseMessage.class);
        }
        if (jsonType.equals("JStoreSpaceInfoResponseMessage")) {
            return getDirectInvocationHandler(JStoreSpaceInfoResponseMessage.class);
        }
        // An unknown or misspelled name runs through all 224 comparisons before the final null.
        // Callers that resolve names at a high rate pay this linear cost on each call, because the
        // chain uses no map or cache.
        if (jsonType.equals("FeedCommission")) {
            return getDirectInvocationHandler(FeedCommission.class);
        }
        if (jsonType.equals("InstrumentSettings")) {
            return getDirectInvocationHandler(InstrumentSettings.class);
        }
        if (jsonType.equals("DeleteFolderRequestMessage")) {
            return getDirectInvocationHandler(DeleteFolderRequestMessage.class);
        }
        if (jsonType.equals("FeedHistoryRequestMessage")) {
            return getDirectInvocationHandler(FeedHistoryRequestMessage.class);
        }
        if (jsonType.equals("TaskProgressMessage")) {
            return getDirectInvocationHandler(TaskProgressMessage.class);
        }
        if (jsonType.equals("DFHistoryChangedMessage")) {
            return getDirectInvocationHandler(DFHistoryChangedMessage.class);
        }
        // Classes from the system, monitor, elastic and sms packages are interleaved with the
        // others. The list is not grouped by package, so the quickest way to find an existing
        // entry is to search for its name string.
        if (jsonType.equals("ActivityMessage")) {
            return getDirectInvocationHandler(ActivityMessage.class);
        }
        if (jsonType.equals("BiopClientRequest")) {
            return getDirectInvocationHandler(BiopClientRequest.class);
        }
        if (jsonType.equals("DFHistoryStartRequestMessage")) {
            return getDirectInvocationHandler(DFHistoryStartRequestMessage.class);
        }
        if (jsonType.equals("BiopTransaction")) {
            return getDirectInvocationHandler(BiopTransaction.class);
        }
        if (jsonType.equals("LoadVersionsResponseMessage")) {
            return getDirectInvocationHandler(LoadVersionsResponseMessage.class);
        }
        if (jsonType.equals("DFSentimentIndexGroupResponseMessage")) {
            return getDirectInvocationHandler(DFSentimentIndexGroupResponseMessage.class);
        }
        if (jsonType.equals("AdminMessage")) {
            return getDirectInvocationHandler(AdminMessage.class);
        }
        if (jsonType.equals("StrategiesListRequestMessage")) {
            return getDirectInvocationHandler(StrategiesListRequestMessage.class);
        }
        // A short name such as 'Disclaimer' matches only itself. 'DisclaimerUpdatedMessage' and
        // 'DisclaimerAcceptRequestMessage' do not stop here; each reaches its own branch.
        if (jsonType.equals("Disclaimer")) {
            return getDirectInvocationHandler(Disclaimer.class);
        }
        if (jsonType.equals("OrderSyncMessage")) {
            return getDirectInvocationHandler(OrderSyncMessage.class);
        }
        if (jsonType.equals("BiopPayoutInfo")) {
            return getDirectInvocationHandler(BiopPayoutInfo.class);
        }
        if (jsonType.equals("LoadKeyedFilesResponseMessage")) {
            return getDirectInvocationHandler(LoadKeyedFilesResponseMessage.class);
        }
        if (jsonType.equals("BiopAccountInfo")) {
            return getDirectInvocationHandler(BiopAccountInfo.class);
        }
        if (jsonType.equals("AccountInfoRequest")) {
            return getDirectInvocationHandler(AccountInfoRequest.class);
        }
        if (jsonType.equals("PushNotificationResponseMessage")) {
            return getDirectInvocationHandler(PushNotificationResponseMessage.class);
        }
        if (jsonType.equals("ServerTimeRequestMessage")) {
            return getDirectInvocationHandler(ServerTimeRequestMessage.class);
        }
        if (jsonType.equals("DFTickMessage")) {
            return getDirectInvocationHandler(DFTickMessage.class);
        }
        if (jsonType.equals("LoadFolderByIdResponseMessage")) {
            return getDirectInvocationHandler(LoadFolderByIdResponseMessage.class);
        }
        if (jsonType.equals("EditFileHeaderResponseMessage")) {
            return getDirectInvocationHandler(EditFileHeaderResponseMessage.class);
        }
        if (jsonType.equals("EditVersionRequestMessage")) {
            return getDirectInvocationHandler(EditVersionRequestMessage.class);
        }
        if (jsonType.equals("CurrencyQuoteMessage")) {
            return getDirectInvocationHandler(CurrencyQuoteMessage.class);
        }
        if (jsonType.equals("StorageSchema")) {
            return getDirectInvocationHandler(StorageSchema.class);
        }
        if (jsonType.equals("EditFolderResponseMessage")) {
            return getDirectInvocationHandler(EditFolderResponseMessage.class);
        }
        if (jsonType.equals("EmailResponseMessage")) {
            return getDirectInvocationHandler(EmailResponseMessage.class);
        }
        if (jsonType.equals("CreateFileHeaderChunkedRequestMessage")) {
            return getDirectInvocationHandler(CreateFileHeaderChunkedRequestMessage.class);
        }
        // Trace: 'OrderMessage' resolves here to OrderMessage.class. 'OrderMessageExt' does not
        // stop here, because the full strings differ, and it reaches its own branch much later. A
        // prefix relation between two names never causes a wrong match in this chain.
        if (jsonType.equals("OrderMessage")) {
            return getDirectInvocationHandler(OrderMessage.class);
        }
        if (jsonType.equals("InstrumentSettingsRequestMessage")) {
            return getDirectInvocationHandler(InstrumentSettingsRequestMessage.class);
        }
        if (jsonType.equals("LastTickRequestMessage")) {
            return getDirectInvocationHandler(LastTickRequestMessage.class);
        }
        if (jsonType.equals("StrategyProcessDescriptor")) {
            return getDirectInvocationHandler(StrategyProcessDescriptor.class);
        }
        if (jsonType.equals("MoveFileHeaderRequestMessage")) {
            return getDirectInvocationHandler(MoveFileHeaderRequestMessage.class);
        }
        if (jsonType.equals("DFSentimentIndexGroupRequestMessage")) {
            return getDirectInvocationHandler(DFSentimentIndexGroupRequestMessage.class);
        }
        if (jsonType.equals("CandleSubscribeRequestMessage")) {
            return getDirectInvocationHandler(CandleSubscribeRequestMessage.class);
        }
        if (jsonType.equals("DbProcedurePost")) {
            return getDirectInvocationHandler(DbProcedurePost.class);
        }
        if (jsonType.equals("QuitRequestMessage")) {
            return getDirectInvocationHandler(QuitRequestMessage.class);
        }
        if (jsonType.equals("DbWriteMessage")) {
            return getDirectInvocationHandler(DbWriteMessage.class);
        }
        if (jsonType.equals("IdRezMessage")) {
            return getDirectInvocationHandler(IdRezMessage.class);
        }
        if (jsonType.equals("LoadKeyByIdRequestMessage")) {
            return getDirectInvocationHandler(LoadKeyByIdRequestMessage.class);
        }
        if (jsonType.equals("DeleteKeyUsedByUserResponseMessage")) {
            return getDirectInvocationHandler(DeleteKeyUsedByUserResponseMessage.class);
        }
        if (jsonType.equals("DFHistoryStartResponseMessage")) {
            return getDirectInvocationHandler(DFHistoryStartResponseMessage.class);
        }
        if (jsonType.equals("DFSentimentIndexResponseMessage")) {
            return getDirectInvocationHandler(DFSentimentIndexResponseMessage.class);
        }
        if (jsonType.equals("LastTickResponseMessage")) {
            return getDirectInvocationHandler(LastTickResponseMessage.class);
        }
        if (jsonType.equals("CreateVersionChunkedResponseMessage")) {
            return getDirectInvocationHandler(CreateVersionChunkedResponseMessage.class);
        }
        if (jsonType.equals("InstrumentTradingBreak")) {
            return getDirectInvocationHandler(InstrumentTradingBreak.class);
        }
        if (jsonType.equals("QuoteSubscribeRequestMessage")) {
            return getDirectInvocationHandler(QuoteSubscribeRequestMessage.class);
        }
        if (jsonType.equals("RasAsyncWritable")) {
            return getDirectInvocationHandler(RasAsyncWritable.class);
        }
        if (jsonType.equals("FileContentType")) {
            return getDirectInvocationHandler(FileContentType.class);
        }
        if (jsonType.equals("ListLevelRequestMessage")) {
            return getDirectInvocationHandler(ListLevelRequestMessage.class);
        }
        if (jsonType.equals("Category")) {
            return getDirectInvocationHandler(Category.class);
        }
        if (jsonType.equals("UserPropertiesChangeMessage")) {
            return getDirectInvocationHandler(UserPropertiesChangeMessage.class);
        }
        if (jsonType.equals("LoadVersionByIdRequestMessage")) {
            return getDirectInvocationHandler(LoadVersionByIdRequestMessage.class);
        }
        if (jsonType.equals("DisclaimerUpdatedMessage")) {
            return getDirectInvocationHandler(DisclaimerUpdatedMessage.class);
        }
        if (jsonType.equals("StrategyUpdateResponseMessage")) {
            return getDirectInvocationHandler(StrategyUpdateResponseMessage.class);
        }
        if (jsonType.equals("LoadCommunityUserResponseMessage")) {
            return getDirectInvocationHandler(LoadCommunityUserResponseMessage.class);
        }
        if (jsonType.equals("AbstractStorageChunkedContentRequestMessage")) {
            return getDirectInvocationHandler(AbstractStorageChunkedContentRequestMessage.class);
        }
        if (jsonType.equals("StrategiesListResponseMessage")) {
            return getDirectInvocationHandler(StrategiesListResponseMessage.class);
        }
        if (jsonType.equals("LoadCommunityUserRequestMessage")) {
            return getDirectInvocationHandler(LoadCommunityUserRequestMessage.class);
        }
        // 'InitRequestMessage' here and 'BiopInitRequest' later both contain 'Init' but map to
        // different classes. Whole-string equality means neither can shadow the other, whatever
        // their order.
        if (jsonType.equals("InitRequestMessage")) {
            return getDirectInvocationHandler(InitRequestMessage.class);
        }
        if (jsonType.equals("AccountInfoMessageLoad")) {
            return getDirectInvocationHandler(AccountInfoMessageLoad.class);
        }
        if (jsonType.equals("PositionDataRequestMessage")) {
            return getDirectInvocationHandler(PositionDataRequestMessage.class);
        }
        if (jsonType.equals("EditKeyResponseMessage")) {
            return getDirectInvocationHandler(EditKeyResponseMessage.class);
        }
        if (jsonType.equals("VisualForexStrategyRunRequestMessage")) {
            return getDirectInvocationHandler(VisualForexStrategyRunRequestMessage.class);
        }
        if (jsonType.equals("ExecutorAccountsMessage")) {
            return getDirectInvocationHandler(ExecutorAccountsMessage.class);
        }
        if (jsonType.equals("CreateFolderResponseMessage")) {
            return getDirectInvocationHandler(CreateFolderResponseMessage.class);
        }
        if (jsonType.equals("NotificationMessage")) {
            return getDirectInvocationHandler(NotificationMessage.class);
        }
        if (jsonType.equals("OrderRequest")) {
            return getDirectInvocationHandler(OrderRequest.class);
        }
        if (jsonType.equals("DeviceRegistrationMessage")) {
            return getDirectInvocationHandler(DeviceRegistrationMessage.class);
        }
        // Chunked content names come as request and response pairs in several places: create,
        // rewrite and download. Each half is its own branch, so both must be listed for both names
        // to resolve.
        if (jsonType.equals("DownloadVersionContentChunkedResponseMessage")) {
            return getDirectInvocationHandler(DownloadVersionContentChunkedResponseMessage.class);
        }
        if (jsonType.equals("RequestParam")) {
            return getDirectInvocationHandler(RequestParam.class);
        }
        if (jsonType.equals("ClientInfoMessage")) {
            return getDirectInvocationHandler(ClientInfoMessage.class);
        }
        if (jsonType.equals("PackedAccountInfoMessage")) {
            return getDirectInvocationHandler(PackedAccountInfoMessage.class);
        }
        if (jsonType.equals("BestCurrencyMarketMessage")) {
            return getDirectInvocationHandler(BestCurrencyMarketMessage.class);
        }
        if (jsonType.equals("EditFolderRequestMessage")) {
            return getDirectInvocationHandler(EditFolderRequestMessage.class);
        }
        if (jsonType.equals("RestResponse")) {
            return getDirectInvocationHandler(RestResponse.class);
        }
        if (jsonType.equals("NewsCommandMessage")) {
            return getDirectInvocationHandler(NewsCommandMessage.class);
        }
        if (jsonType.equals("DeleteKeyUsedByUserRequestMessage")) {
            return getDirectInvocationHandler(DeleteKeyUsedByUserRequestMessage.class);
        }
        // Case matters inside the name too. This literal uses 'Jss', while 'AbstractJSSMessage'
        // and 'JSSLoadFileMessage' use 'JSS', so a sender must reproduce each spelling exactly as
        // it is listed.
        if (jsonType.equals("ExtendedJssMessage")) {
            return getDirectInvocationHandler(ExtendedJssMessage.class);
        }
        if (jsonType.equals("DisclaimerAcceptRequestMessage")) {
            return getDirectInvocationHandler(DisclaimerAcceptRequestMessage.class);
        }
        if (jsonType.equals("EditVersionResponseMessage")) {
            return getDirectInvocationHandler(EditVersionResponseMessage.class);
        }
        if (jsonType.equals("BiopOrderStatusRequest")) {
            return getDirectInvocationHandler(BiopOrderStatusRequest.class);
        }
        if (jsonType.equals("WebinarNotificationSettingsChangeMessage")) {
            return getDirectInvocationHandler(WebinarNotificationSettingsChangeMessage.class);
        }
        if (jsonType.equals("DFWStateChangeMessage")) {
            return getDirectInvocationHandler(DFWStateChangeMessage.class);
        }
        if (jsonType.equals("ListLevelResponseMessage")) {
            return getDirectInvocationHandler(ListLevelResponseMessage.class);
        }
        if (jsonType.equals("JStoreSpaceInfoRequestMessage")) {
            return getDirectInvocationHandler(JStoreSpaceInfoRequestMessage.class);
        }
        if (jsonType.equals("ExecutionResultMessage")) {
            return getDirectInvocationHandler(ExecutionResultMessage.class);
        }
        if (jsonType.equals("JSSLoadFileMessage")) {
            return getDirectInvocationHandler(JSSLoadFileMessage.class);
        }
        if (jsonType.equals("MergePositionsMessage")) {
            return getDirectInvocationHandler(MergePositionsMessage.class);
        }
        if (jsonType.equals("AbstractStorageChunkedContentResponseMessage")) {
            return getDirectInvocationHandler(AbstractStorageChunkedContentResponseMessage.class);
        }
        if (jsonType.equals("StrategyUpdateRequestMessage")) {
            return getDirectInvocationHandler(StrategyUpdateRequestMessage.class);
        }
        if (jsonType.equals("LoadKeyFileHeaderByKeyHashRequestMessage")) {
            return getDirectInvocationHandler(LoadKeyFileHeaderByKeyHashRequestMessage.class);
        }
        if (jsonType.equals("CreateFolderRequestMessage")) {
            return getDirectInvocationHandler(CreateFolderRequestMessage.class);
        }
        if (jsonType.equals("AbstractStorageRequestMessage")) {
            return getDirectInvocationHandler(AbstractStorageRequestMessage.class);
        }
        if (jsonType.equals("LoadKeysResponseMessage")) {
            return getDirectInvocationHandler(LoadKeysResponseMessage.class);
        }
        if (jsonType.equals("NewsStoryMessage")) {
            return getDirectInvocationHandler(NewsStoryMessage.class);
        }
        if (jsonType.equals("CustodianUnSubscribeMessage")) {
            return getDirectInvocationHandler(CustodianUnSubscribeMessage.class);
        }
        if (jsonType.equals("LockExecutorRequest")) {
            return getDirectInvocationHandler(LockExecutorRequest.class);
        }
        if (jsonType.equals("StorageFileHeader")) {
            return getDirectInvocationHandler(StorageFileHeader.class);
        }
        if (jsonType.equals("ExecutorInfoMessage")) {
            return getDirectInvocationHandler(ExecutorInfoMessage.class);
        }
        // 'OrderGroupsBinaryMessage' and 'OrderGroupMessage' differ in more than a suffix,
        // including the plural s. They resolve to different classes, and a sender dropping the s
        // would reach the other class, not this one.
        if (jsonType.equals("OrderGroupsBinaryMessage")) {
            return getDirectInvocationHandler(OrderGroupsBinaryMessage.class);
        }
        if (jsonType.equals("StrategyRunResponseMessage")) {
            return getDirectInvocationHandler(StrategyRunResponseMessage.class);
        }
        if (jsonType.equals("TextNews")) {
            return getDirectInvocationHandler(TextNews.class);
        }
        if (jsonType.equals("StorageFolder")) {
            return getDirectInvocationHandler(StorageFolder.class);
        }
        if (jsonType.equals("InstrumentSettingsGroup")) {
            return getDirectInvocationHandler(InstrumentSettingsGroup.class);
        }
        if (jsonType.equals("DeltaMessage")) {
            return getDirectInvocationHandler(DeltaMessage.class);
        }
        if (jsonType.equals("DynaSqlMessage")) {
            return getDirectInvocationHandler(DynaSqlMessage.class);
        }
        if (jsonType.equals("RestRequest")) {
            return getDirectInvocationHandler(RestRequest.class);
        }
        if (jsonType.equals("DFCandleMessage")) {
            return getDirectInvocationHandler(DFCandleMessage.class);
        }
        if (jsonType.equals("CreateVersionChunkedRequestMessage")) {
            return getDirectInvocationHandler(CreateVersionChunkedRequestMessage.class);
        }
        if (jsonType.equals("EditFileHeaderRequestMessage")) {
            return getDirectInvocationHandler(EditFileHeaderRequestMessage.class);
        }
        if (jsonType.equals("ExecutorOrderMessage")) {
            return getDirectInvocationHandler(ExecutorOrderMessage.class);
        }
        if (jsonType.equals("RestStats")) {
            return getDirectInvocationHandler(RestStats.class);
        }
        if (jsonType.equals("DeleteVersionRequestMessage")) {
            return getDirectInvocationHandler(DeleteVersionRequestMessage.class);
        }
        if (jsonType.equals("BiopPlatformInfo")) {
            return getDirectInvocationHandler(BiopPlatformInfo.class);
        }
        if (jsonType.equals("NewsStoryDetails")) {
            return getDirectInvocationHandler(NewsStoryDetails.class);
        }
        if (jsonType.equals("StrategyRunChunkRequestMessage")) {
            return getDirectInvocationHandler(StrategyRunChunkRequestMessage.class);
        }
        if (jsonType.equals("StrategyParameter")) {
            return getDirectInvocationHandler(StrategyParameter.class);
        }
        if (jsonType.equals("AccountInfoMessageInit")) {
            return getDirectInvocationHandler(AccountInfoMessageInit.class);
        }
        if (jsonType.equals("JStoreStrategyRunRequestMessage")) {
            return getDirectInvocationHandler(JStoreStrategyRunRequestMessage.class);
        }
        if (jsonType.equals("SetlQuote")) {
            return getDirectInvocationHandler(SetlQuote.class);
        }
        if (jsonType.equals("TradeMessage")) {
            return getDirectInvocationHandler(TradeMessage.class);
        }
        if (jsonType.equals("LoadKeyedFilesRequestMessage")) {
            return getDirectInvocationHandler(LoadKeyedFilesRequestMessage.class);
        }
        if (jsonType.equals("UserControlMessage")) {
            return getDirectInvocationHandler(UserControlMessage.class);
        }
        if (jsonType.equals("NewsContentRequest")) {
            return getDirectInvocationHandler(NewsContentRequest.class);
        }
        if (jsonType.equals("MoveFileHeaderResponseMessage")) {
            return getDirectInvocationHandler(MoveFileHeaderResponseMessage.class);
        }
        if (jsonType.equals("UserPropertiesResponseMessage")) {
            return getDirectInvocationHandler(UserPropertiesResponseMessage.class);
        }
        if (jsonType.equals("ApiSessionReportMessage")) {
            return getDirectInvocationHandler(ApiSessionReportMessage.class);
        }
        if (jsonType.equals("StrategyBroadcastMessage")) {
            return getDirectInvocationHandler(StrategyBroadcastMessage.class);
        }
        if (jsonType.equals("StrategyLiveParametersRequestMessage")) {
            return getDirectInvocationHandler(StrategyLiveParametersRequestMessage.class);
        }
        if (jsonType.equals("BiopInitRequest")) {
            return getDirectInvocationHandler(BiopInitRequest.class);
        }
        if (jsonType.equals("StrategyStateMessage")) {
            return getDirectInvocationHandler(StrategyStateMessage.class);
        }
        if (jsonType.equals("UserPropertiesRequestMessage")) {
            return getDirectInvocationHandler(UserPropertiesRequestMessage.class);
        }
        if (jsonType.equals("PersonalNotificationMessage")) {
            return getDirectInvocationHandler(PersonalNotificationMessage.class);
        }
        if (jsonType.equals("QuoteUnsubscribeRequestMessage")) {
            return getDirectInvocationHandler(QuoteUnsubscribeRequestMessage.class);
        }
        if (jsonType.equals("JStoreObjectExistenceCheckRequestMessage")) {
            return getDirectInvocationHandler(JStoreObjectExistenceCheckRequestMessage.class);
        }
        // This branch comes after the one for 'OrderGroupsBinaryMessage', but it does not depend
        // on that earlier failure. Each test is self-contained, so the two can swap places without
        // effect.
        if (jsonType.equals("OrderGroupMessage")) {
            return getDirectInvocationHandler(OrderGroupMessage.class);
        }
        if (jsonType.equals("DisclaimerDetailsRequestMessage")) {
            return getDirectInvocationHandler(DisclaimerDetailsRequestMessage.class);
        }
        if (jsonType.equals("PositionData")) {
            return getDirectInvocationHandler(PositionData.class);
        }
        if (jsonType.equals("DeleteKeyRequestMessage")) {
            return getDirectInvocationHandler(DeleteKeyRequestMessage.class);
        }
        if (jsonType.equals("ExecutorOnlineMessage")) {
            return getDirectInvocationHandler(ExecutorOnlineMessage.class);
        }
        if (jsonType.equals("DisclaimerDetailsResponseMessage")) {
            return getDirectInvocationHandler(DisclaimerDetailsResponseMessage.class);
        }
        if (jsonType.equals("ApiOnlineMessage")) {
            return getDirectInvocationHandler(ApiOnlineMessage.class);
        }
        if (jsonType.equals("StorageKey")) {
            return getDirectInvocationHandler(StorageKey.class);
        }
        if (jsonType.equals("EditKeyRequestMessage")) {
            return getDirectInvocationHandler(EditKeyRequestMessage.class);
        }
        if (jsonType.equals("PositionBinaryResponseMessage")) {
            return getDirectInvocationHandler(PositionBinaryResponseMessage.class);
        }
        if (jsonType.equals("FundRatioChangeGroupMessage")) {
            return getDirectInvocationHandler(FundRatioChangeGroupMessage.class);
        }
        if (jsonType.equals("MoneyMessage")) {
            return getDirectInvocationHandler(MoneyMessage.class);
        }
        if (jsonType.equals("InstrumentStatusUpdateMessage")) {
            return getDirectInvocationHandler(InstrumentStatusUpdateMessage.class);
        }
        if (jsonType.equals("LoadVersionsRequestMessage")) {
            return getDirectInvocationHandler(LoadVersionsRequestMessage.class);
        }
        if (jsonType.equals("DFCandleGroupMessage")) {
            return getDirectInvocationHandler(DFCandleGroupMessage.class);
        }
        if (jsonType.equals("ManyUsersWarningMessage")) {
            return getDirectInvocationHandler(ManyUsersWarningMessage.class);
        }
        if (jsonType.equals("OrderMessageExt")) {
            return getDirectInvocationHandler(OrderMessageExt.class);
        }
        // Short generic names such as 'Source' and 'Category' are matched like any other. Because
        // only the simple name is compared, the JSON type 'Source' resolves only to the Source
        // class imported from the news package.
        if (jsonType.equals("Source")) {
            return getDirectInvocationHandler(Source.class);
        }
        if (jsonType.equals("TSSMessage")) {
            return getDirectInvocationHandler(TSSMessage.class);
        }
        if (jsonType.equals("StrategyLiveParametersErrorResponseMessage")) {
            return getDirectInvocationHandler(StrategyLiveParametersErrorResponseMessage.class);
        }
        if (jsonType.equals("NewsResource")) {
            return getDirectInvocationHandler(NewsResource.class);
        }
        if (jsonType.equals("OrderResponse")) {
            return getDirectInvocationHandler(OrderResponse.class);
        }
        if (jsonType.equals("AccountInfoMessage")) {
            return getDirectInvocationHandler(AccountInfoMessage.class);
        }
        if (jsonType.equals("StrategyRunErrorResponseMessage")) {
            return getDirectInvocationHandler(StrategyRunErrorResponseMessage.class);
        }
        if (jsonType.equals("AbstractDFSMessage")) {
            return getDirectInvocationHandler(AbstractDFSMessage.class);
        }
        if (jsonType.equals("RewriteVersionContentChunkedResponseMessage")) {
            return getDirectInvocationHandler(RewriteVersionContentChunkedResponseMessage.class);
        }
        if (jsonType.equals("QuoteSubscriptionResponseMessage")) {
            return getDirectInvocationHandler(QuoteSubscriptionResponseMessage.class);
        }
        if (jsonType.equals("DeviceRegistrationResponseMessage")) {
            return getDirectInvocationHandler(DeviceRegistrationResponseMessage.class);
        }
        if (jsonType.equals("DeleteFileHeaderRequestMessage")) {
            return getDirectInvocationHandler(DeleteFileHeaderRequestMessage.class);
        }
        if (jsonType.equals("LoadSchemasResponseMessage")) {
            return getDirectInvocationHandler(LoadSchemasResponseMessage.class);
        }
        if (jsonType.equals("AQMessage")) {
            return getDirectInvocationHandler(AQMessage.class);
        }
        if (jsonType.equals("CandleHistoryGroupMessage")) {
            return getDirectInvocationHandler(CandleHistoryGroupMessage.class);
        }
        if (jsonType.equals("StorageFileVersion")) {
            return getDirectInvocationHandler(StorageFileVersion.class);
        }
        if (jsonType.equals("CreateFileHeaderChunkedResponseMessage")) {
            return getDirectInvocationHandler(CreateFileHeaderChunkedResponseMessage.class);
        }
        if (jsonType.equals("DownloadVersionContentChunkedRequestMessage")) {
            return getDirectInvocationHandler(DownloadVersionContentChunkedRequestMessage.class);
        }
        if (jsonType.equals("StrategyStopResponseMessage")) {
            // Last entry of the chain. A name that gets this far without matching falls through to
            // the null return that follows.
            return getDirectInvocationHandler(StrategyStopResponseMessage.class);
        }
        // Null here means only that the name is not in this table. Callers must check for it
        // rather than expect an exception, which is thrown only when jsonType is null.
        return null;
    }

    /**
     * Inverse lookup: compares messageClass by reference (==) against each class literal and
     * returns the paired name on the first hit. Class objects have identity semantics, so a
     * subclass of a listed class, an anonymous subclass, or the same class loaded by another class
     * loader gets null rather than a name. Unlike getMessageHandler, a null argument does not
     * throw: every comparison is false and the method returns null. The raw Class parameter gives
     * callers no compile-time check on what they pass.
     */
    @Override
    public String getJsonType(Class messageClass) {
        // Trace: getJsonType(RewriteVersionContentChunkedRequestMessage.class) returns after this
        // first test, while getJsonType(StrategyStopResponseMessage.class) makes all 224
        // comparisons and matches last. The order here mirrors getMessageHandler entry for entry,
        // which makes a side-by-side check of the two chains straightforward.
        if (messageClass == RewriteVersionContentChunkedRequestMessage.class) {
            return "RewriteVersionContentChunkedRequestMessage";
        }
        // The returned string must be the same literal that getMessageHandler tests for, or a
        // message written under this name would not resolve when read back. For
        // StrategyStopRequestMessage, both chains use 'StrategyStopRequestMessage'.
        if (messageClass == StrategyStopRequestMessage.class) {
            return "StrategyStopRequestMessage";
        }
        if (messageClass == LoadKeyFileHeaderByKeyHashResponseMessage.class) {
            return "LoadKeyFileHeaderByKeyHashResponseMessage";
        }
        // Only the Class object for the imported SignalMessage matches here. Passing
        // SignalMessage.class.getSuperclass(), or the class of any wrapper around a SignalMessage,
        // falls through every test and yields null.
        if (messageClass == SignalMessage.class) {
            return "SignalMessage";
        }
        if (messageClass == LoadKeyByIdResponseMessage.class) {
            return "LoadKeyByIdResponseMessage";
        }
        if (messageClass == DFSentimentIndexBarResponseMessage.class) {
            return "DFSentimentIndexBarResponseMessage";
        }
        if (messageClass == QuoteUnsubscriptionResponseMessage.class) {
            return "QuoteUnsubscriptionResponseMessage";
        }
        if (messageClass == ExecutorTradeMessage.class) {
            return "ExecutorTradeMessage";
        }
        if (messageClass == OrderHistoryRequestMessage.class) {
            return "OrderHistoryRequestMessage";
        }
        // A class extending AbstractJSSMessage is not caught by this test, because == compares
        // exact Class objects and does not walk the superclass chain. Any such class needs its own
        // entry to get a name.
        if (messageClass == AbstractJSSMessage.class) {
            return "AbstractJSSMessage";
        }
        if (messageClass == DeleteVersionResponseMessage.class) {
            return "DeleteVersionResponseMessage";
        }
        if (messageClass == CalendarEventDetail.class) {
            return "CalendarEventDetail";
        }
        if (messageClass == StrategyLiveParametersResponseMessage.class) {
            return "StrategyLiveParametersResponseMessage";
        }
        if (messageClass == LoadFileHeaderByIdResponseMessage.class) {
            return "LoadFileHeaderByIdResponseMessage";
        }
        if (messageClass == LoadFolderByIdRequestMessage.class) {
            return "LoadFolderByIdRequestMessage";
        }
        if (messageClass == CreateKeyRequestMessage.class) {
            return "CreateKeyRequestMessage";
        }
        if (messageClass == CustodianOnlineMessage.class) {
            return "CustodianOnlineMessage";
        }
        if (messageClass == ServerTimeResponseMessage.class) {
            return "ServerTimeResponseMessage";
        }
        if (messageClass == QuitResponseMessage.class) {
            return "QuitResponseMessage";
        }
        // A result here requires the runtime class to be exactly OrderGroupData. If a caller
        // passes getClass() of an instance, a subclass instance yields null, not 'OrderGroupData'.
        if (messageClass == OrderGroupData.class) {
            return "OrderGroupData";
        }
        if (messageClass == EmailMessage.class) {
            return "EmailMessage";
        }
        if (messageClass == AbstractKeyDetailesRequestMessage.class) {
            return "AbstractKeyDetailesRequestMessage";
        }
        if (messageClass == ExecutorAccountInfoMessage.class) {
            return "ExecutorAccountInfoMessage";
        }
        if (messageClass == OrderData.class) {
            return "OrderData";
        }
        if (messageClass == DFSentimentIndexRequestMessage.class) {
            return "DFSentimentIndexRequestMessage";
        }
        if (messageClass == CommunityAccountLink.class) {
            return "CommunityAccountLink";
        }
        if (messageClass == MergeData.class) {
            return "MergeData";
        }
        if (messageClass == LoadSchemasRequestMessage.class) {
            return "LoadSchemasRequestMessage";
        }
        if (messageClass == LoadVersionByIdResponseMessage.class) {
            return "LoadVersionByIdResponseMessage";
        }
        if (messageClass == CalendarEvent.class) {
            return "CalendarEvent";
        }
        if (messageClass == LoginResponseMessage.class) {
            return "LoginResponseMessage";
        }
        if (messageClass == AbstractStorageFile.class) {
            return "AbstractStorageFile";
        }
        if (messageClass == LoadKeysRequestMessage.class) {
            return "LoadKeysRequestMessage";
        }
        if (messageClass == StorageUser.class) {
            return "StorageUser";
        }
        if (messageClass == JStoreObjectExistenceCheckResponseMessage.class) {
            return "JStoreObjectExistenceCheckResponseMessage";
        }
        if (messageClass == PushNotificationMessage.class) {
            return "PushNotificationMessage";
        }
        if (messageClass == CreateKeyResponseMessage.class) {
            return "CreateKeyResponseMessage";
        }
        if (messageClass == CustodianSubscribeMessage.class) {
            return "CustodianSubscribeMessage";
        }
        if (messageClass == DeleteKeyResponseMessage.class) {
            return "DeleteKeyResponseMessage";
        }
        if (messageClass == BiopOrderMessage.class) {
            return "BiopOrderMessage";
        }
        if (messageClass == DeleteFolderResponseMessage.class) {
            return "DeleteFolderResponseMessage";
        }
        if (messageClass == NewsSubscribeRequest.class) {
            return "NewsSubscribeRequest";
        }
        if (messageClass == NewsContent.class) {
            return "NewsContent";
        }
        if (messageClass == FundRatioChangeMessage.class) {
            return "FundRatioChangeMessage";
        }
        if (messageClass == LoadFileHeaderByIdRequestMessage.class) {
            return "LoadFileHeaderByIdRequestMessage";
        }
        if (messageClass == DFWCandleFilterMessage.class) {
            return "DFWCandleFilterMessage";
        }
        if (messageClass == AbstractStorageResponseMessage.class) {
            return "AbstractStorageResponseMessage";
        }
        if (messageClass == DeleteFileHeaderResponseMessage.class) {
            return "DeleteFileHeaderResponseMessage";
        }
        if (messageClass == JStoreSpaceInfoResponseMessage.class) {
            return "JStoreSpaceInfoResponseMessage";
        }
        if (messageClass == FeedCommission.class) {
            return "FeedCommission";
        }
        if (messageClass == InstrumentSettings.class) {
            return "InstrumentSettings";
        }
        if (messageClass == DeleteFolderRequestMessage.class) {
            return "DeleteFolderRequestMessage";
        }
        if (messageClass == FeedHistoryRequestMessage.class) {
            return "FeedHistoryRequestMessage";
        }
        if (messageClass == TaskProgressMessage.class) {
            return "TaskProgressMessage";
        }
        if (messageClass == DFHistoryChangedMessage.class) {
            return "DFHistoryChangedMessage";
        }
        if (messageClass == ActivityMessage.class) {
            return "ActivityMessage";
        }
        if (messageClass == BiopClientRequest.class) {
            return "BiopClientRequest";
        }
        if (messageClass == DFHistoryStartRequestMessage.class) {
            return "DFHistoryStartRequestMessage";
        }
        if (messageClass == BiopTransaction.class) {
            return "BiopTransaction";
        }
        if (messageClass == LoadVersionsResponseMessage.class) {
            return "LoadVersionsResponseMessage";
        }
        if (messageClass == DFSentimentIndexGroupResponseMessage.class) {
            return "DFSentimentIndexGroupResponseMessage";
        }
        // Adding a class to getMessageHandler without adding it here would make that name readable
        // by name but unnamed when its class is looked up, so one direction would work and the
        // other would return null. The two chains must grow together.
        if (messageClass == AdminMessage.class) {
            return "AdminMessage";
        }
        if (messageClass == StrategiesListRequestMessage.class) {
            return "StrategiesListRequestMessage";
        }
        if (messageClass == Disclaimer.class) {
            return "Disclaimer";
        }
        if (messageClass == OrderSyncMessage.class) {
            return "OrderSyncMessage";
        }
        if (messageClass == BiopPayoutInfo.class) {
            return "BiopPayoutInfo";
        }
        if (messageClass == LoadKeyedFilesResponseMessage.class) {
            return "LoadKeyedFilesResponseMessage";
        }
        if (messageClass == BiopAccountInfo.class) {
            return "BiopAccountInfo";
        }
        if (messageClass == AccountInfoRequest.class) {
            return "AccountInfoRequest";
        }
        if (messageClass == PushNotificationResponseMessage.class) {
            return "PushNotificationResponseMessage";
        }
        if (messageClass == ServerTimeRequestMessage.class) {
            return "ServerTimeRequestMessage";
        }
        if (messageClass == DFTickMessage.class) {
            return "DFTickMessage";
        }
        if (messageClass == LoadFolderByIdResponseMessage.class) {
            return "LoadFolderByIdResponseMessage";
        }
        if (messageClass == EditFileHeaderResponseMessage.class) {
            return "EditFileHeaderResponseMessage";
        }
        if (messageClass == EditVersionRequestMessage.class) {
            return "EditVersionRequestMessage";
        }
        if (messageClass == CurrencyQuoteMessage.class) {
            return "CurrencyQuoteMessage";
        }
        if (messageClass == StorageSchema.class) {
            return "StorageSchema";
        }
        if (messageClass == EditFolderResponseMessage.class) {
            return "EditFolderResponseMessage";
        }
        if (messageClass == EmailResponseMessage.class) {
            return "EmailResponseMessage";
        }
        if (messageClass == CreateFileHeaderChunkedRequestMessage.class) {
            return "CreateFileHeaderChunkedRequestMessage";
        }
        // getJsonType(OrderMessage.class) returns 'OrderMessage' here, and
        // getJsonType(OrderMessageExt.class) returns 'OrderMessageExt' from its own later branch.
        // This would hold even if one of these classes extended the other, because == does no
        // subtype test.
        if (messageClass == OrderMessage.class) {
            return "OrderMessage";
        }
        if (messageClass == InstrumentSettingsRequestMessage.class) {
            return "InstrumentSettingsRequestMessage";
        }
        if (messageClass == LastTickRequestMessage.class) {
            return "LastTickRequestMessage";
        }
        if (messageClass == StrategyProcessDescriptor.class) {
            return "StrategyProcessDescriptor";
        }
        if (messageClass == MoveFileHeaderRequestMessage.class) {
            return "MoveFileHeaderRequestMessage";
        }
        if (messageClass == DFSentimentIndexGroupRequestMessage.class) {
            return "DFSentimentIndexGroupRequestMessage";
        }
        if (messageClass == CandleSubscribeRequestMessage.class) {
            return "CandleSubscribeRequestMessage";
        }
        if (messageClass == DbProcedurePost.class) {
            return "DbProcedurePost";
        }
        if (messageClass == QuitRequestMessage.class) {
            return "QuitRequestMessage";
        }
        if (messageClass == DbWriteMessage.class) {
            return "DbWriteMessage";
        }
        if (messageClass == IdRezMessage.class) {
            return "IdRezMessage";
        }
        if (messageClass == LoadKeyByIdRequestMessage.class) {
            return "LoadKeyByIdRequestMessage";
        }
        if (messageClass == DeleteKeyUsedByUserResponseMessage.class) {
            return "DeleteKeyUsedByUserResponseMessage";
        }
        if (messageClass == DFHistoryStartResponseMessage.class) {
            return "DFHistoryStartResponseMessage";
        }
        if (messageClass == DFSentimentIndexResponseMessage.class) {
            return "DFSentimentIndexResponseMessage";
        }
        if (messageClass == LastTickResponseMessage.class) {
            return "LastTickResponseMessage";
        }
        if (messageClass == CreateVersionChunkedResponseMessage.class) {
            return "CreateVersionChunkedResponseMessage";
        }
        if (messageClass == InstrumentTradingBreak.class) {
            return "InstrumentTradingBreak";
        }
        if (messageClass == QuoteSubscribeRequestMessage.class) {
            return "QuoteSubscribeRequestMessage";
        }
        // Identity comparison works for any kind of type, whether class, interface or enum.
        // Whatever kind RasAsyncWritable is, only passing that exact Class object returns this
        // name.
        if (messageClass == RasAsyncWritable.class) {
            return "RasAsyncWritable";
        }
        if (messageClass == FileContentType.class) {
            return "FileContentType";
        }
        if (messageClass == ListLevelRequestMessage.class) {
            return "ListLevelRequestMessage";
        }
        if (messageClass == Category.class) {
            return "Category";
        }
        if (messageClass == UserPropertiesChangeMessage.class) {
            return "UserPropertiesChangeMessage";
        }
        if (messageClass == LoadVersionByIdRequestMessage.class) {
            return "LoadVersionByIdRequestMessage";
        }
        if (messageClass == DisclaimerUpdatedMessage.class) {
            return "DisclaimerUpdatedMessage";
        }
        if (messageClass == StrategyUpdateResponseMessage.class) {
            return "StrategyUpdateResponseMessage";
        }
        if (messageClass == LoadCommunityUserResponseMessage.class) {
            return "LoadCommunityUserResponseMessage";
        }
        if (messageClass == AbstractStorageChunkedContentRequestMessage.class) {
            return "AbstractStorageChunkedContentRequestMessage";
        }
        if (messageClass == StrategiesListResponseMessage.class) {
            return "StrategiesListResponseMessage";
        }
        if (messageClass == LoadCommunityUserRequestMessage.class) {
            return "LoadCommunityUserRequestMessage";
        }
        if (messageClass == InitRequestMessage.class) {
            return "InitRequestMessage";
        }
        if (messageClass == AccountInfoMessageLoad.class) {
            return "AccountInfoMessageLoad";
        }
        if (messageClass == PositionDataRequestMessage.class) {
            return "PositionDataRequestMessage";
        }
        if (messageClass == EditKeyResponseMessage.class) {
            return "EditKeyResponseMessage";
        }
        if (messageClass == VisualForexStrategyRunRequestMessage.class) {
            return "VisualForexStrategyRunRequestMessage";
        }
        if (messageClass == ExecutorAccountsMessage.class) {
            return "ExecutorAccountsMessage";
        }
        if (messageClass == CreateFolderResponseMessage.class) {
            return "CreateFolderResponseMessage";
        }
        if (messageClass == NotificationMessage.class) {
            return "NotificationMessage";
        }
        if (messageClass == OrderRequest.class) {
            return "OrderRequest";
        }
        if (messageClass == DeviceRegistrationMessage.class) {
            return "DeviceRegistrationMessage";
        }
        if (messageClass == DownloadVersionContentChunkedResponseMessage.class) {
            return "DownloadVersionContentChunkedResponseMessage";
        }
        if (messageClass == RequestParam.class) {
            return "RequestParam";
        }
        if (messageClass == ClientInfoMessage.class) {
            return "ClientInfoMessage";
        }
        if (messageClass == PackedAccountInfoMessage.class) {
            return "PackedAccountInfoMessage";
        }
        if (messageClass == BestCurrencyMarketMessage.class) {
            return "BestCurrencyMarketMessage";
        }
        if (messageClass == EditFolderRequestMessage.class) {
            return "EditFolderRequestMessage";
        }
        if (messageClass == RestResponse.class) {
            return "RestResponse";
        }
        if (messageClass == NewsCommandMessage.class) {
            return "NewsCommandMessage";
        }
        if (messageClass == DeleteKeyUsedByUserRequestMessage.class) {
            return "DeleteKeyUsedByUserRequestMessage";
        }
        // Returned strings keep their exact case, 'ExtendedJssMessage' rather than any normalised
        // form. Any code that compares names taken from here must also be case-sensitive, as
        // getMessageHandler is.
        if (messageClass == ExtendedJssMessage.class) {
            return "ExtendedJssMessage";
        }
        if (messageClass == DisclaimerAcceptRequestMessage.class) {
            return "DisclaimerAcceptRequestMessage";
        }
        if (messageClass == EditVersionResponseMessage.class) {
            return "EditVersionResponseMessage";
        }
        if (messageClass == BiopOrderStatusRequest.class) {
            return "BiopOrderStatusRequest";
        }
        if (messageClass == WebinarNotificationSettingsChangeMessage.class) {
            return "WebinarNotificationSettingsChangeMessage";
        }
        if (messageClass == DFWStateChangeMessage.class) {
            return "DFWStateChangeMessage";
        }
        if (messageClass == ListLevelResponseMessage.class) {
            return "ListLevelResponseMessage";
        }
        if (messageClass == JStoreSpaceInfoRequestMessage.class) {
            return "JStoreSpaceInfoRequestMessage";
        }
        if (messageClass == ExecutionResultMessage.class) {
            return "ExecutionResultMessage";
        }
        if (messageClass == JSSLoadFileMessage.class) {
            return "JSSLoadFileMessage";
        }
        if (messageClass == MergePositionsMessage.class) {
            return "MergePositionsMessage";
        }
        if (messageClass == AbstractStorageChunkedContentResponseMessage.class) {
            return "AbstractStorageChunkedContentResponseMessage";
        }
        if (messageClass == StrategyUpdateRequestMessage.class) {
            return "StrategyUpdateRequestMessage";
        }
        if (messageClass == LoadKeyFileHeaderByKeyHashRequestMessage.class) {
            return "LoadKeyFileHeaderByKeyHashRequestMessage";
        }
        if (messageClass == CreateFolderRequestMessage.class) {
            return "CreateFolderRequestMessage";
        }
        if (messageClass == AbstractStorageRequestMessage.class) {
            return "AbstractStorageRequestMessage";
        }
        if (messageClass == LoadKeysResponseMessage.class) {
            return "LoadKeysResponseMessage";
        }
        if (messageClass == NewsStoryMessage.class) {
            return "NewsStoryMessage";
        }
        if (messageClass == CustodianUnSubscribeMessage.class) {
            return "CustodianUnSubscribeMessage";
        }
        if (messageClass == LockExecutorRequest.class) {
            return "LockExecutorRequest";
        }
        if (messageClass == StorageFileHeader.class) {
            return "StorageFileHeader";
        }
        if (messageClass == ExecutorInfoMessage.class) {
            return "ExecutorInfoMessage";
        }
        if (messageClass == OrderGroupsBinaryMessage.class) {
            return "OrderGroupsBinaryMessage";
        }
        if (messageClass == StrategyRunResponseMessage.class) {
            return "StrategyRunResponseMessage";
        }
        if (messageClass == TextNews.class) {
            return "TextNews";
        }
        if (messageClass == StorageFolder.class) {
            return "StorageFolder";
        }
        if (messageClass == InstrumentSettingsGroup.class) {
            return "InstrumentSettingsGroup";
        }
        if (messageClass == DeltaMessage.class) {
            return "DeltaMessage";
        }
        if (messageClass == DynaSqlMessage.class) {
            return "DynaSqlMessage";
        }
        if (messageClass == RestRequest.class) {
            return "RestRequest";
        }
        if (messageClass == DFCandleMessage.class) {
            return "DFCandleMessage";
        }
        if (messageClass == CreateVersionChunkedRequestMessage.class) {
            return "CreateVersionChunkedRequestMessage";
        }
        if (messageClass == EditFileHeaderRequestMessage.class) {
            return "EditFileHeaderRequestMessage";
        }
        if (messageClass == ExecutorOrderMessage.class) {
            return "ExecutorOrderMessage";
        }
        if (messageClass == RestStats.class) {
            return "RestStats";
        }
        if (messageClass == DeleteVersionRequestMessage.class) {
            return "DeleteVersionRequestMessage";
        }
        if (messageClass == BiopPlatformInfo.class) {
            return "BiopPlatformInfo";
        }
        if (messageClass == NewsStoryDetails.class) {
            return "NewsStoryDetails";
        }
        if (messageClass == StrategyRunChunkRequestMessage.class) {
            return "StrategyRunChunkRequestMessage";
        }
        if (messageClass == StrategyParameter.class) {
            return "StrategyParameter";
        }
        if (messageClass == AccountInfoMessageInit.class) {
            return "AccountInfoMessageInit";
        }
        if (messageClass == JStoreStrategyRunRequestMessage.class) {
            return "JStoreStrategyRunRequestMessage";
        }
        // The name is returned exactly as written. Nothing derives it from getSimpleName(), so
        // renaming the class leaves this literal, and therefore the JSON name, as it was.
        if (messageClass == SetlQuote.class) {
            return "SetlQuote";
        }
        if (messageClass == TradeMessage.class) {
            return "TradeMessage";
        }
        if (messageClass == LoadKeyedFilesRequestMessage.class) {
            return "LoadKeyedFilesRequestMessage";
        }
        if (messageClass == UserControlMessage.class) {
            return "UserControlMessage";
        }
        if (messageClass == NewsContentRequest.class) {
            return "NewsContentRequest";
        }
        if (messageClass == MoveFileHeaderResponseMessage.class) {
            return "MoveFileHeaderResponseMessage";
        }
        if (messageClass == UserPropertiesResponseMessage.class) {
            return "UserPropertiesResponseMessage";
        }
        if (messageClass == ApiSessionReportMessage.class) {
            return "ApiSessionReportMessage";
        }
        if (messageClass == StrategyBroadcastMessage.class) {
            return "StrategyBroadcastMessage";
        }
        if (messageClass == StrategyLiveParametersRequestMessage.class) {
            return "StrategyLiveParametersRequestMessage";
        }
        if (messageClass == BiopInitRequest.class) {
            return "BiopInitRequest";
        }
        if (messageClass == StrategyStateMessage.class) {
            return "StrategyStateMessage";
        }
        if (messageClass == UserPropertiesRequestMessage.class) {
            return "UserPropertiesRequestMessage";
        }
        if (messageClass == PersonalNotificationMessage.class) {
            return "PersonalNotificationMessage";
        }
        if (messageClass == QuoteUnsubscribeRequestMessage.class) {
            return "QuoteUnsubscribeRequestMessage";
        }
        if (messageClass == JStoreObjectExistenceCheckRequestMessage.class) {
            return "JStoreObjectExistenceCheckRequestMessage";
        }
        if (messageClass == OrderGroupMessage.class) {
            return "OrderGroupMessage";
        }
        if (messageClass == DisclaimerDetailsRequestMessage.class) {
            return "DisclaimerDetailsRequestMessage";
        }
        // PositionData and PositionDataRequestMessage are distinct entries. Identity comparison
        // cannot confuse them, and each returns only its own literal.
        if (messageClass == PositionData.class) {
            return "PositionData";
        }
        if (messageClass == DeleteKeyRequestMessage.class) {
            return "DeleteKeyRequestMessage";
        }
        if (messageClass == ExecutorOnlineMessage.class) {
            return "ExecutorOnlineMessage";
        }
        if (messageClass == DisclaimerDetailsResponseMessage.class) {
            return "DisclaimerDetailsResponseMessage";
        }
        if (messageClass == ApiOnlineMessage.class) {
            return "ApiOnlineMessage";
        }
        if (messageClass == StorageKey.class) {
            return "StorageKey";
        }
        if (messageClass == EditKeyRequestMessage.class) {
            return "EditKeyRequestMessage";
        }
        if (messageClass == PositionBinaryResponseMessage.class) {
            return "PositionBinaryResponseMessage";
        }
        if (messageClass == FundRatioChangeGroupMessage.class) {
            return "FundRatioChangeGroupMessage";
        }
        if (messageClass == MoneyMessage.class) {
            return "MoneyMessage";
        }
        if (messageClass == InstrumentStatusUpdateMessage.class) {
            return "InstrumentStatusUpdateMessage";
        }
        if (messageClass == LoadVersionsRequestMessage.class) {
            return "LoadVersionsRequestMessage";
        }
        if (messageClass == DFCandleGroupMessage.class) {
            return "DFCandleGroupMessage";
        }
        if (messageClass == ManyUsersWarningMessage.class) {
            return "ManyUsersWarningMessage";
        }
        if (messageClass == OrderMessageExt.class) {
            return "OrderMessageExt";
        }
        if (messageClass == Source.class) {
            return "Source";
        }
        if (messageClass == TSSMessage.class) {
            return "TSSMessage";
        }
        if (messageClass == StrategyLiveParametersErrorResponseMessage.class) {
            return "StrategyLiveParametersErrorResponseMessage";
        }
        if (messageClass == NewsResource.class) {
            return "NewsResource";
        }
        if (messageClass == OrderResponse.class) {
            return "OrderResponse";
        }
        if (messageClass == AccountInfoMessage.class) {
            return "AccountInfoMessage";
        }
        if (messageClass == StrategyRunErrorResponseMessage.class) {
            return "StrategyRunErrorResponseMessage";
        }
        if (messageClass == AbstractDFSMessage.class) {
            return "AbstractDFSMessage";
        }
        if (messageClass == RewriteVersionContentChunkedResponseMessage.class) {
            return "RewriteVersionContentChunkedResponseMessage";
        }
        if (messageClass == QuoteSubscriptionResponseMessage.class) {
            return "QuoteSubscriptionResponseMessage";
        }
        if (messageClass == DeviceRegistrationResponseMessage.class) {
            return "DeviceRegistrationResponseMessage";
        }
        if (messageClass == DeleteFileHeaderRequestMessage.class) {
            return "DeleteFileHeaderRequestMessage";
        }
        if (messageClass == LoadSchemasResponseMessage.class) {
            return "LoadSchemasResponseMessage";
        }
        if (messageClass == AQMessage.class) {
            return "AQMessage";
        }
        if (messageClass == CandleHistoryGroupMessage.class) {
            return "CandleHistoryGroupMessage";
        }
        if (messageClass == StorageFileVersion.class) {
            return "StorageFileVersion";
        }
        if (messageClass == CreateFileHeaderChunkedResponseMessage.class) {
            return "CreateFileHeaderChunkedResponseMessage";
        }
        if (messageClass == DownloadVersionContentChunkedRequestMessage.class) {
            return "DownloadVersionContentChunkedRequestMessage";
        }
        // Last entry; a class that reaches this point unmatched, including null, falls through to
        // the null return that follows.
        if (messageClass == StrategyStopResponseMessage.class) {
            return "StrategyStopResponseMessage";
        }
        // Null for any class not listed, including null itself and subclasses of listed classes.
        // Callers must handle null, since nothing here throws for an unknown class.
        return null;
    }

    /**
     * Builds a new HashMap on every call from the same class/name pairs that getJsonType tests, so
     * getJsonTypes().get(c) and getJsonType(c) agree for every class, listed or not. Each call
     * allocates and fills 224 entries, so callers needing the map repeatedly may keep one result.
     * The map is not stored anywhere in this class, so a caller can modify it without changing
     * what the other two methods return.
     */
    @Override
    public Map<Class, String> getJsonTypes() {
        // Default capacity 16 and load factor 0.75 mean the table doubles five times, from 16 to
        // 512 buckets, while the 224 entries go in. Class keys use the identity-based equals and
        // hashCode inherited from Object, so lookups match exact classes only, the same rule
        // getJsonType applies with ==.
        Map<Class, String> classes = new HashMap<Class, String>();

        // The insertion order matches the other two methods, but HashMap iteration does not follow
        // insertion order. Code that walks the returned map must not rely on this sequence.
        classes.put(RewriteVersionContentChunkedRequestMessage.class, "RewriteVersionContentChunkedRequestMessage");
        classes.put(StrategyStopRequestMessage.class, "StrategyStopRequestMessage");
        classes.put(LoadKeyFileHeaderByKeyHashResponseMessage.class, "LoadKeyFileHeaderByKeyHashResponseMessage");
        // Each put uses the class literal as its key. If the same class were put twice, the later
        // name would replace the earlier one, and the map would then disagree with getJsonType,
        // which returns the first match.
        classes.put(SignalMessage.class, "SignalMessage");
        classes.put(LoadKeyByIdResponseMessage.class, "LoadKeyByIdResponseMessage");
        classes.put(DFSentimentIndexBarResponseMessage.class, "DFSentimentIndexBarResponseMessage");
        classes.put(QuoteUnsubscriptionResponseMessage.class, "QuoteUnsubscriptionResponseMessage");
        classes.put(ExecutorTradeMessage.class, "ExecutorTradeMessage");
        classes.put(OrderHistoryRequestMessage.class, "OrderHistoryRequestMessage");
        // The map is not consulted by getMessageHandler or getJsonType. Changing an entry here
        // alone alters only what callers of getJsonTypes see, not what either lookup returns.
        classes.put(AbstractJSSMessage.class, "AbstractJSSMessage");
        classes.put(DeleteVersionResponseMessage.class, "DeleteVersionResponseMessage");
        classes.put(CalendarEventDetail.class, "CalendarEventDetail");
        classes.put(StrategyLiveParametersResponseMessage.class, "StrategyLiveParametersResponseMessage");
        classes.put(LoadFileHeaderByIdResponseMessage.class, "LoadFileHeaderByIdResponseMessage");
        classes.put(LoadFolderByIdRequestMessage.class, "LoadFolderByIdRequestMessage");
        classes.put(CreateKeyRequestMessage.class, "CreateKeyRequestMessage");
        classes.put(CustodianOnlineMessage.class, "CustodianOnlineMessage");
        classes.put(ServerTimeResponseMessage.class, "ServerTimeResponseMessage");
        classes.put(QuitResponseMessage.class, "QuitResponseMessage");
        classes.put(OrderGroupData.class, "OrderGroupData");
        classes.put(EmailMessage.class, "EmailMessage");
        classes.put(AbstractKeyDetailesRequestMessage.class, "AbstractKeyDetailesRequestMessage");
        classes.put(ExecutorAccountInfoMessage.class, "ExecutorAccountInfoMessage");
        classes.put(OrderData.class, "OrderData");
        classes.put(DFSentimentIndexRequestMessage.class, "DFSentimentIndexRequestMessage");
        classes.put(CommunityAccountLink.class, "CommunityAccountLink");
        classes.put(MergeData.class, "MergeData");
        classes.put(LoadSchemasRequestMessage.class, "LoadSchemasRequestMessage");
        classes.put(LoadVersionByIdResponseMessage.class, "LoadVersionByIdResponseMessage");
        classes.put(CalendarEvent.class, "CalendarEvent");
        classes.put(LoginResponseMessage.class, "LoginResponseMessage");
        classes.put(AbstractStorageFile.class, "AbstractStorageFile");
        classes.put(LoadKeysRequestMessage.class, "LoadKeysRequestMessage");
        classes.put(StorageUser.class, "StorageUser");
        classes.put(JStoreObjectExistenceCheckResponseMessage.class, "JStoreObjectExistenceCheckResponseMessage");
        classes.put(PushNotificationMessage.class, "PushNotificationMessage");
        classes.put(CreateKeyResponseMessage.class, "CreateKeyResponseMessage");
        classes.put(CustodianSubscribeMessage.class, "CustodianSubscribeMessage");
        classes.put(DeleteKeyResponseMessage.class, "DeleteKeyResponseMessage");
        classes.put(BiopOrderMessage.class, "BiopOrderMessage");
        classes.put(DeleteFolderResponseMessage.class, "DeleteFolderResponseMessage");
        classes.put(NewsSubscribeRequest.class, "NewsSubscribeRequest");
        classes.put(NewsContent.class, "NewsContent");
        classes.put(FundRatioChangeMessage.class, "FundRatioChangeMessage");
        classes.put(LoadFileHeaderByIdRequestMessage.class, "LoadFileHeaderByIdRequestMessage");
        classes.put(DFWCandleFilterMessage.class, "DFWCandleFilterMessage");
        classes.put(AbstractStorageResponseMessage.class, "AbstractStorageResponseMessage");
        classes.put(DeleteFileHeaderResponseMessage.class, "DeleteFileHeaderResponseMessage");
        classes.put(JStoreSpaceInfoResponseMessage.class, "JStoreSpaceInfoResponseMessage");
        classes.put(FeedCommission.class, "FeedCommission");
        classes.put(InstrumentSettings.class, "InstrumentSettings");
        classes.put(DeleteFolderRequestMessage.class, "DeleteFolderRequestMessage");
        classes.put(FeedHistoryRequestMessage.class, "FeedHistoryRequestMessage");
        classes.put(TaskProgressMessage.class, "TaskProgressMessage");
        classes.put(DFHistoryChangedMessage.class, "DFHistoryChangedMessage");
        classes.put(ActivityMessage.class, "ActivityMessage");
        classes.put(BiopClientRequest.class, "BiopClientRequest");
        classes.put(DFHistoryStartRequestMessage.class, "DFHistoryStartRequestMessage");
        classes.put(BiopTransaction.class, "BiopTransaction");
        classes.put(LoadVersionsResponseMessage.class, "LoadVersionsResponseMessage");
        classes.put(DFSentimentIndexGroupResponseMessage.class, "DFSentimentIndexGroupResponseMessage");
        // The values are the same literals used in the two chains. A caller that inverts this map
        // to find classes by name gets the same pairs getMessageHandler resolves, as long as no
        // two classes share a name string.
        classes.put(AdminMessage.class, "AdminMessage");
        classes.put(StrategiesListRequestMessage.class, "StrategiesListRequestMessage");
        classes.put(Disclaimer.class, "Disclaimer");
        classes.put(OrderSyncMessage.class, "OrderSyncMessage");
        classes.put(BiopPayoutInfo.class, "BiopPayoutInfo");
        classes.put(LoadKeyedFilesResponseMessage.class, "LoadKeyedFilesResponseMessage");
        classes.put(BiopAccountInfo.class, "BiopAccountInfo");
        classes.put(AccountInfoRequest.class, "AccountInfoRequest");
        classes.put(PushNotificationResponseMessage.class, "PushNotificationResponseMessage");
        classes.put(ServerTimeRequestMessage.class, "ServerTimeRequestMessage");
        classes.put(DFTickMessage.class, "DFTickMessage");
        classes.put(LoadFolderByIdResponseMessage.class, "LoadFolderByIdResponseMessage");
        classes.put(EditFileHeaderResponseMessage.class, "EditFileHeaderResponseMessage");
        classes.put(EditVersionRequestMessage.class, "EditVersionRequestMessage");
        classes.put(CurrencyQuoteMessage.class, "CurrencyQuoteMessage");
        classes.put(StorageSchema.class, "StorageSchema");
        classes.put(EditFolderResponseMessage.class, "EditFolderResponseMessage");
        classes.put(EmailResponseMessage.class, "EmailResponseMessage");
        classes.put(CreateFileHeaderChunkedRequestMessage.class, "CreateFileHeaderChunkedRequestMessage");
        // Trace: getJsonTypes().get(OrderMessage.class) yields 'OrderMessage' from this entry.
        // get(OrderMessageExt.class) yields 'OrderMessageExt' from its own later put, never this
        // value, because keys match by identity.
        classes.put(OrderMessage.class, "OrderMessage");
        classes.put(InstrumentSettingsRequestMessage.class, "InstrumentSettingsRequestMessage");
        classes.put(LastTickRequestMessage.class, "LastTickRequestMessage");
        classes.put(StrategyProcessDescriptor.class, "StrategyProcessDescriptor");
        classes.put(MoveFileHeaderRequestMessage.class, "MoveFileHeaderRequestMessage");
        classes.put(DFSentimentIndexGroupRequestMessage.class, "DFSentimentIndexGroupRequestMessage");
        classes.put(CandleSubscribeRequestMessage.class, "CandleSubscribeRequestMessage");
        classes.put(DbProcedurePost.class, "DbProcedurePost");
        classes.put(QuitRequestMessage.class, "QuitRequestMessage");
        classes.put(DbWriteMessage.class, "DbWriteMessage");
        classes.put(IdRezMessage.class, "IdRezMessage");
        classes.put(LoadKeyByIdRequestMessage.class, "LoadKeyByIdRequestMessage");
        classes.put(DeleteKeyUsedByUserResponseMessage.class, "DeleteKeyUsedByUserResponseMessage");
        classes.put(DFHistoryStartResponseMessage.class, "DFHistoryStartResponseMessage");
        classes.put(DFSentimentIndexResponseMessage.class, "DFSentimentIndexResponseMessage");
        classes.put(LastTickResponseMessage.class, "LastTickResponseMessage");
        classes.put(CreateVersionChunkedResponseMessage.class, "CreateVersionChunkedResponseMessage");
        classes.put(InstrumentTradingBreak.class, "InstrumentTradingBreak");
        classes.put(QuoteSubscribeRequestMessage.class, "QuoteSubscribeRequestMessage");
        classes.put(RasAsyncWritable.class, "RasAsyncWritable");
        classes.put(FileContentType.class, "FileContentType");
        classes.put(ListLevelRequestMessage.class, "ListLevelRequestMessage");
        classes.put(Category.class, "Category");
        classes.put(UserPropertiesChangeMessage.class, "UserPropertiesChangeMessage");
        classes.put(LoadVersionByIdRequestMessage.class, "LoadVersionByIdRequestMessage");
        classes.put(DisclaimerUpdatedMessage.class, "DisclaimerUpdatedMessage");
        classes.put(StrategyUpdateResponseMessage.class, "StrategyUpdateResponseMessage");
        classes.put(LoadCommunityUserResponseMessage.class, "LoadCommunityUserResponseMessage");
        classes.put(AbstractStorageChunkedContentRequestMessage.class, "AbstractStorageChunkedContentRequestMessage");
        classes.put(StrategiesListResponseMessage.class, "StrategiesListResponseMessage");
        classes.put(LoadCommunityUserRequestMessage.class, "LoadCommunityUserRequestMessage");
        classes.put(InitRequestMessage.class, "InitRequestMessage");
        classes.put(AccountInfoMessageLoad.class, "AccountInfoMessageLoad");
        classes.put(PositionDataRequestMessage.class, "PositionDataRequestMessage");
        classes.put(EditKeyResponseMessage.class, "EditKeyResponseMessage");
        classes.put(VisualForexStrategyRunRequestMessage.class, "VisualForexStrategyRunRequestMessage");
        classes.put(ExecutorAccountsMessage.class, "ExecutorAccountsMessage");
        classes.put(CreateFolderResponseMessage.class, "CreateFolderResponseMessage");
        classes.put(NotificationMessage.class, "NotificationMessage");
        classes.put(OrderRequest.class, "OrderRequest");
        classes.put(DeviceRegistrationMessage.class, "DeviceRegistrationMessage");
        classes.put(DownloadVersionContentChunkedResponseMessage.class, "DownloadVersionContentChunkedResponseMessage");
        classes.put(RequestParam.class, "RequestParam");
        classes.put(ClientInfoMessage.class, "ClientInfoMessage");
        classes.put(PackedAccountInfoMessage.class, "PackedAccountInfoMessage");
        classes.put(BestCurrencyMarketMessage.class, "BestCurrencyMarketMessage");
        classes.put(EditFolderRequestMessage.class, "EditFolderRequestMessage");
        classes.put(RestResponse.class, "RestResponse");
        classes.put(NewsCommandMessage.class, "NewsCommandMessage");
        classes.put(DeleteKeyUsedByUserRequestMessage.class, "DeleteKeyUsedByUserRequestMessage");
        classes.put(ExtendedJssMessage.class, "ExtendedJssMessage");
        classes.put(DisclaimerAcceptRequestMessage.class, "DisclaimerAcceptRequestMessage");
        classes.put(EditVersionResponseMessage.class, "EditVersionResponseMessage");
        classes.put(BiopOrderStatusRequest.class, "BiopOrderStatusRequest");
        classes.put(WebinarNotificationSettingsChangeMessage.class, "WebinarNotificationSettingsChangeMessage");
        classes.put(DFWStateChangeMessage.class, "DFWStateChangeMessage");
        classes.put(ListLevelResponseMessage.class, "ListLevelResponseMessage");
        classes.put(JStoreSpaceInfoRequestMessage.class, "JStoreSpaceInfoRequestMessage");
        classes.put(ExecutionResultMessage.class, "ExecutionResultMessage");
        classes.put(JSSLoadFileMessage.class, "JSSLoadFileMessage");
        classes.put(MergePositionsMessage.class, "MergePositionsMessage");
        classes.put(AbstractStorageChunkedContentResponseMessage.class, "AbstractStorageChunkedContentResponseMessage");
        classes.put(StrategyUpdateRequestMessage.class, "StrategyUpdateRequestMessage");
        classes.put(LoadKeyFileHeaderByKeyHashRequestMessage.class, "LoadKeyFileHeaderByKeyHashRequestMessage");
        classes.put(CreateFolderRequestMessage.class, "CreateFolderRequestMessage");
        classes.put(AbstractStorageRequestMessage.class, "AbstractStorageRequestMessage");
        classes.put(LoadKeysResponseMessage.class, "LoadKeysResponseMessage");
        classes.put(NewsStoryMessage.class, "NewsStoryMessage");
        // The value keeps the capital S in 'UnSubscribe', matching the literal in both chains.
        // Changing it here alone would make this map disagree with getJsonType for this class.
        classes.put(CustodianUnSubscribeMessage.class, "CustodianUnSubscribeMessage");
        classes.put(LockExecutorRequest.class, "LockExecutorRequest");
        classes.put(StorageFileHeader.class, "StorageFileHeader");
        classes.put(ExecutorInfoMessage.class, "ExecutorInfoMessage");
        classes.put(OrderGroupsBinaryMessage.class, "OrderGroupsBinaryMessage");
        classes.put(StrategyRunResponseMessage.class, "StrategyRunResponseMessage");
        classes.put(TextNews.class, "TextNews");
        classes.put(StorageFolder.class, "StorageFolder");
        classes.put(InstrumentSettingsGroup.class, "InstrumentSettingsGroup");
        classes.put(DeltaMessage.class, "DeltaMessage");
        classes.put(DynaSqlMessage.class, "DynaSqlMessage");
        classes.put(RestRequest.class, "RestRequest");
        classes.put(DFCandleMessage.class, "DFCandleMessage");
        classes.put(CreateVersionChunkedRequestMessage.class, "CreateVersionChunkedRequestMessage");
        classes.put(EditFileHeaderRequestMessage.class, "EditFileHeaderRequestMessage");
        classes.put(ExecutorOrderMessage.class, "ExecutorOrderMessage");
        classes.put(RestStats.class, "RestStats");
        classes.put(DeleteVersionRequestMessage.class, "DeleteVersionRequestMessage");
        classes.put(BiopPlatformInfo.class, "BiopPlatformInfo");
        classes.put(NewsStoryDetails.class, "NewsStoryDetails");
        classes.put(StrategyRunChunkRequestMessage.class, "StrategyRunChunkRequestMessage");
        classes.put(StrategyParameter.class, "StrategyParameter");
        classes.put(AccountInfoMessageInit.class, "AccountInfoMessageInit");
        classes.put(JStoreStrategyRunRequestMessage.class, "JStoreStrategyRunRequestMessage");
        classes.put(SetlQuote.class, "SetlQuote");
        classes.put(TradeMessage.class, "TradeMessage");
        classes.put(LoadKeyedFilesRequestMessage.class, "LoadKeyedFilesRequestMessage");
        classes.put(UserControlMessage.class, "UserControlMessage");
        classes.put(NewsContentRequest.class, "NewsContentRequest");
        classes.put(MoveFileHeaderResponseMessage.class, "MoveFileHeaderResponseMessage");
        classes.put(UserPropertiesResponseMessage.class, "UserPropertiesResponseMessage");
        classes.put(ApiSessionReportMessage.class, "ApiSessionReportMessage");
        classes.put(StrategyBroadcastMessage.class, "StrategyBroadcastMessage");
        classes.put(StrategyLiveParametersRequestMessage.class, "StrategyLiveParametersRequestMessage");
        classes.put(BiopInitRequest.class, "BiopInitRequest");
        classes.put(StrategyStateMessage.class, "StrategyStateMessage");
        classes.put(UserPropertiesRequestMessage.class, "UserPropertiesRequestMessage");
        classes.put(PersonalNotificationMessage.class, "PersonalNotificationMessage");
        classes.put(QuoteUnsubscribeRequestMessage.class, "QuoteUnsubscribeRequestMessage");
        classes.put(JStoreObjectExistenceCheckRequestMessage.class, "JStoreObjectExistenceCheckRequestMessage");
        classes.put(OrderGroupMessage.class, "OrderGroupMessage");
        classes.put(DisclaimerDetailsRequestMessage.class, "DisclaimerDetailsRequestMessage");
        classes.put(PositionData.class, "PositionData");
        classes.put(DeleteKeyRequestMessage.class, "DeleteKeyRequestMessage");
        classes.put(ExecutorOnlineMessage.class, "ExecutorOnlineMessage");
        classes.put(DisclaimerDetailsResponseMessage.class, "DisclaimerDetailsResponseMessage");
        classes.put(ApiOnlineMessage.class, "ApiOnlineMessage");
        classes.put(StorageKey.class, "StorageKey");
        classes.put(EditKeyRequestMessage.class, "EditKeyRequestMessage");
        classes.put(PositionBinaryResponseMessage.class, "PositionBinaryResponseMessage");
        classes.put(FundRatioChangeGroupMessage.class, "FundRatioChangeGroupMessage");
        classes.put(MoneyMessage.class, "MoneyMessage");
        classes.put(InstrumentStatusUpdateMessage.class, "InstrumentStatusUpdateMessage");
        classes.put(LoadVersionsRequestMessage.class, "LoadVersionsRequestMessage");
        classes.put(DFCandleGroupMessage.class, "DFCandleGroupMessage");
        classes.put(ManyUsersWarningMessage.class, "ManyUsersWarningMessage");
        classes.put(OrderMessageExt.class, "OrderMessageExt");
        classes.put(Source.class, "Source");
        classes.put(TSSMessage.class, "TSSMessage");
        classes.put(StrategyLiveParametersErrorResponseMessage.class, "StrategyLiveParametersErrorResponseMessage");
        classes.put(NewsResource.class, "NewsResource");
        classes.put(OrderResponse.class, "OrderResponse");
        classes.put(AccountInfoMessage.class, "AccountInfoMessage");
        classes.put(StrategyRunErrorResponseMessage.class, "StrategyRunErrorResponseMessage");
        classes.put(AbstractDFSMessage.class, "AbstractDFSMessage");
        classes.put(RewriteVersionContentChunkedResponseMessage.class, "RewriteVersionContentChunkedResponseMessage");
        classes.put(QuoteSubscriptionResponseMessage.class, "QuoteSubscriptionResponseMessage");
        classes.put(DeviceRegistrationResponseMessage.class, "DeviceRegistrationResponseMessage");
        classes.put(DeleteFileHeaderRequestMessage.class, "DeleteFileHeaderRequestMessage");
        classes.put(LoadSchemasResponseMessage.class, "LoadSchemasResponseMessage");
        classes.put(AQMessage.class, "AQMessage");
        classes.put(CandleHistoryGroupMessage.class, "CandleHistoryGroupMessage");
        classes.put(StorageFileVersion.class, "StorageFileVersion");
        classes.put(CreateFileHeaderChunkedResponseMessage.class, "CreateFileHeaderChunkedResponseMessage");
        classes.put(DownloadVersionContentChunkedRequestMessage.class, "DownloadVersionContentChunkedRequestMessage");
        // Last put; after it the map holds 224 entries, one per distinct class literal in the
        // list.
        classes.put(StrategyStopResponseMessage.class, "StrategyStopResponseMessage");

        // Returns the filled, mutable map itself. The next call builds an independent map, so
        // changes made by one caller are invisible to every other.
        return classes;
    }
}
