/*
 * Looks up message handlers by JSON type name and supplies a table that pairs message classes with
 * those names, for the dds3 message classes imported above. getMessageHandler tests the incoming
 * name against string literals one at a time, from the top. It passes the first matching class to
 * the inherited getDirectInvocationHandler and returns null when nothing matches. getJsonTypes
 * builds a new HashMap on every call and fills it with the same classes, in the same order as the
 * branches. The class has no fields, so the two methods share no state and can be called in any
 * order. Their only link is that both lists must name the same classes with the same strings; a
 * class that is in the table but has no branch gets a null answer when its name is looked up.
 */
package com.dalralix.dds3.transport.common.protocol.json;

import com.dalralix.dds3.transport.msg.acc.AQMessage;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessageInit;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessageLoad;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessagePack;
import com.dalralix.dds3.transport.msg.acc.AccountInfoRequest;
import com.dalralix.dds3.transport.msg.acc.ClientInfoMessage;
import com.dalralix.dds3.transport.msg.acc.ExecutorAccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.ExecutorAccountsMessage;
import com.dalralix.dds3.transport.msg.acc.FeedCommission;
import com.dalralix.dds3.transport.msg.acc.FundRatioChangeGroupMessage;
import com.dalralix.dds3.transport.msg.acc.FundRatioChangeMessage;
import com.dalralix.dds3.transport.msg.acc.ManualWeekendMode;
import com.dalralix.dds3.transport.msg.acc.ManyUsersWarningMessage;
import com.dalralix.dds3.transport.msg.acc.MoneyMessage;
import com.dalralix.dds3.transport.msg.acc.PackedAccountInfoMessage;
import com.dalralix.dds3.transport.msg.acc.SetlQuote;
import com.dalralix.dds3.transport.msg.api.ApiSplitGroupMessage;
import com.dalralix.dds3.transport.msg.api.ApiSplitMessage;
import com.dalralix.dds3.transport.msg.api.CFDAdjustmentMessage;
import com.dalralix.dds3.transport.msg.api.FeedFrequencyChangeRequestMessage;
import com.dalralix.dds3.transport.msg.api.FeedFrequencyChangeResponseMessage;
import com.dalralix.dds3.transport.msg.api.InstrumentInfo;
import com.dalralix.dds3.transport.msg.api.InstrumentPeriodTimeWrapper;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionConfig;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionRequestMessage;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionResponseMessage;
import com.dalralix.dds3.transport.msg.api.InstrumentSubscriptionResult;
import com.dalralix.dds3.transport.msg.api.MarketInfo;
import com.dalralix.dds3.transport.msg.api.MarketRequestMessage;
import com.dalralix.dds3.transport.msg.api.MarketResponseMessage;
import com.dalralix.dds3.transport.msg.api.ProtocolMessagePack;
import com.dalralix.dds3.transport.msg.auth.RememberedDeviceDeletedMessage;
import com.dalralix.dds3.transport.msg.authorization.ApiSessionReportMessage;
import com.dalralix.dds3.transport.msg.authorization.LoginResponseMessage;
import com.dalralix.dds3.transport.msg.authorization.PersonalNotificationMessage;
import com.dalralix.dds3.transport.msg.authorization.UserControlMessage;
import com.dalralix.dds3.transport.msg.bioptions.AbstractTransaction;
import com.dalralix.dds3.transport.msg.bioptions.BalanceContainerTransaction;
import com.dalralix.dds3.transport.msg.bioptions.BiAccountBonusInfo;
import com.dalralix.dds3.transport.msg.bioptions.BiAccountData;
import com.dalralix.dds3.transport.msg.bioptions.BiOrderCloseRequest;
import com.dalralix.dds3.transport.msg.bioptions.BiOrderMessage;
import com.dalralix.dds3.transport.msg.bioptions.BiOrderSLTPRequest;
import com.dalralix.dds3.transport.msg.bioptions.BiOrderStatusRequest;
import com.dalralix.dds3.transport.msg.bioptions.BioOrderAmountSetting;
import com.dalralix.dds3.transport.msg.bioptions.BioOrderDurationSetting;
import com.dalralix.dds3.transport.msg.bioptions.BioPayoutRate;
import com.dalralix.dds3.transport.msg.bioptions.BioTraderAccountSetting;
import com.dalralix.dds3.transport.msg.bioptions.BioTraderAccountSettings;
import com.dalralix.dds3.transport.msg.bioptions.CancelOrderChainMessage;
import com.dalralix.dds3.transport.msg.bioptions.MarketChangedMessage;
import com.dalralix.dds3.transport.msg.bioptions.MessageObject;
import com.dalralix.dds3.transport.msg.bioptions.MoneyConvertionInfo;
import com.dalralix.dds3.transport.msg.bioptions.ReloadAccountCommand;
import com.dalralix.dds3.transport.msg.bioptions.SettlementInfo;
import com.dalralix.dds3.transport.msg.bioptions.StockInstrument;
import com.dalralix.dds3.transport.msg.bioptions.StocksChangedMessage;
import com.dalralix.dds3.transport.msg.custodian.CustodianClusterServiceDiscoveryRequest;
import com.dalralix.dds3.transport.msg.custodian.CustodianClusterServiceDiscoveryResponse;
import com.dalralix.dds3.transport.msg.custodian.HedgeModeChangedMessage;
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
import com.dalralix.dds3.transport.msg.dfs.CandleDataMessage;
import com.dalralix.dds3.transport.msg.dfs.CandleHistoryGroupMessage;
import com.dalralix.dds3.transport.msg.dfs.CandleSubscribeRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CommunityAccountLink;
import com.dalralix.dds3.transport.msg.dfs.CreateCommunityAccountLinkRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateCommunityAccountLinkResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateFileHeaderChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateFileHeaderChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateFolderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateFolderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateKeyRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateKeyResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.CreateVersionChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryChangeSubscribeRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryChangeSubscribeResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryChangedMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryStartRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFHistoryStartResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexBarResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexGroupRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexGroupResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DFSentimentIndexResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteCommunityAccountLinkRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteCommunityAccountLinkResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteFileHeaderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteFileHeaderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteFolderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteFolderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteKeyRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteKeyResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteKeyUsedByUserRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteKeyUsedByUserResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteVersionMetadataRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteVersionMetadataResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteVersionRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DeleteVersionResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DetailedDfsErrorResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DfsErrorResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.Disclaimer;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerAcceptRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerDetailsFilterRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerDetailsFilterResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerDetailsRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerDetailsResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerFilter;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerLanguage;
import com.dalralix.dds3.transport.msg.dfs.DisclaimerUpdatedMessage;
import com.dalralix.dds3.transport.msg.dfs.DownloadVersionContentChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DownloadVersionContentChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.DownloadVersionMetadataChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.DownloadVersionMetadataChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.EditFileHeaderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.EditFileHeaderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.EditFolderRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.EditFolderResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.EditKeyRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.EditKeyResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.EditVersionRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.EditVersionResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.FileContentType;
import com.dalralix.dds3.transport.msg.dfs.InProgressCandlesRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.InProgressCandlesResponseMessage;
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
import com.dalralix.dds3.transport.msg.dfs.NestedCollectionsMessage;
import com.dalralix.dds3.transport.msg.dfs.OrderGroupHistData;
import com.dalralix.dds3.transport.msg.dfs.OrderGroupHistMergeData;
import com.dalralix.dds3.transport.msg.dfs.OrderGroupHistRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.OrderGroupHistResponseMessage;
import com.dalralix.dds3.transport.msg.dfs.OrderHistData;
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
import com.dalralix.dds3.transport.msg.dfs.UploadVersionMetadataChunkedRequestMessage;
import com.dalralix.dds3.transport.msg.dfs.UploadVersionMetadataChunkedResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.AfDelistWrittenMessage;
import com.dalralix.dds3.transport.msg.dfw.AfSplitWrittenMessage;
import com.dalralix.dds3.transport.msg.dfw.AfStockDividendWrittenMessage;
import com.dalralix.dds3.transport.msg.dfw.AfSymbolChangeWrittenMessage;
import com.dalralix.dds3.transport.msg.dfw.BloombergIndexDividendExecutedMessage;
import com.dalralix.dds3.transport.msg.dfw.BloombergSplitExecutedMessage;
import com.dalralix.dds3.transport.msg.dfw.BloombergStockDividendExecutedMessage;
import com.dalralix.dds3.transport.msg.dfw.CalendarCacheDataRequestMessage;
import com.dalralix.dds3.transport.msg.dfw.CalendarCacheDataResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.CalendarCacheStateRequestMessage;
import com.dalralix.dds3.transport.msg.dfw.CalendarCacheStateResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.CalendarWrittenMessage;
import com.dalralix.dds3.transport.msg.dfw.CandleWrittenMessage;
import com.dalralix.dds3.transport.msg.dfw.CfdAdjustmentWrittenMessage;
import com.dalralix.dds3.transport.msg.dfw.CorporateActionMessage;
import com.dalralix.dds3.transport.msg.dfw.CorporateActionRequest;
import com.dalralix.dds3.transport.msg.dfw.DFCandleGroupMessage;
import com.dalralix.dds3.transport.msg.dfw.DFCandleMessage;
import com.dalralix.dds3.transport.msg.dfw.DFWCandleFilterMessage;
import com.dalralix.dds3.transport.msg.dfw.DFWInitRequestMessage;
import com.dalralix.dds3.transport.msg.dfw.DFWInitResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.DFWStateChangeMessage;
import com.dalralix.dds3.transport.msg.dfw.DataResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.DelistCorporateActionMessage;
import com.dalralix.dds3.transport.msg.dfw.DividendCorporateActionMessage;
import com.dalralix.dds3.transport.msg.dfw.DjDocumentMessage;
import com.dalralix.dds3.transport.msg.dfw.EndDataResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.ExecutedCandlesBroadcastMessage;
import com.dalralix.dds3.transport.msg.dfw.NoDataResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.SplitCorporateActionMessage;
import com.dalralix.dds3.transport.msg.dfw.SplitGroupMessage;
import com.dalralix.dds3.transport.msg.dfw.SplitMessage;
import com.dalralix.dds3.transport.msg.dfw.SymbolChangeCorporateActionMessage;
import com.dalralix.dds3.transport.msg.dfw.TickCacheDataRequestMessage;
import com.dalralix.dds3.transport.msg.dfw.TickCacheDataResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.TickCacheStateRequestMessage;
import com.dalralix.dds3.transport.msg.dfw.TickCacheStateResponseMessage;
import com.dalralix.dds3.transport.msg.dfw.TickMessage;
import com.dalralix.dds3.transport.msg.dfw.TickWrittenMessage;
import com.dalralix.dds3.transport.msg.elastic.RestRequest;
import com.dalralix.dds3.transport.msg.elastic.RestResponse;
import com.dalralix.dds3.transport.msg.elastic.RestStats;
import com.dalralix.dds3.transport.msg.executor.ExecutionResultMessage;
import com.dalralix.dds3.transport.msg.executor.ExecutorInfoMessage;
import com.dalralix.dds3.transport.msg.executor.ExecutorOnlineMessage;
import com.dalralix.dds3.transport.msg.executor.ExecutorOrderMessage;
import com.dalralix.dds3.transport.msg.executor.ExecutorState;
import com.dalralix.dds3.transport.msg.executor.ExecutorTradeMessage;
import com.dalralix.dds3.transport.msg.executor.FixSessionInfo;
import com.dalralix.dds3.transport.msg.executor.InstrumentState;
import com.dalralix.dds3.transport.msg.executor.LockExecutorRequest;
import com.dalralix.dds3.transport.msg.executor.TradeReportMessage;
import com.dalralix.dds3.transport.msg.exposure.CapitalRequirementsInfoMessage;
import com.dalralix.dds3.transport.msg.extapi.ExtApiAccountInfoResponse;
import com.dalralix.dds3.transport.msg.extapi.ExtApiAvailableInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.extapi.ExtApiAvailableInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.extapi.ExtApiCurrencyMarketResponse;
import com.dalralix.dds3.transport.msg.extapi.ExtApiCurrencyOfferResponse;
import com.dalralix.dds3.transport.msg.extapi.ExtApiErrorResponse;
import com.dalralix.dds3.transport.msg.extapi.ExtApiFeedSubscribeFullBookRequest;
import com.dalralix.dds3.transport.msg.extapi.ExtApiFeedSubscribeResponse;
import com.dalralix.dds3.transport.msg.extapi.ExtApiFeedSubscribeTopBookRequest;
import com.dalralix.dds3.transport.msg.extapi.ExtApiFeedUnSubscribeRequest;
import com.dalralix.dds3.transport.msg.extapi.ExtApiFeedUnSubscribeResponse;
import com.dalralix.dds3.transport.msg.extapi.ExtApiInstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.extapi.ExtApiLogoutMessage;
import com.dalralix.dds3.transport.msg.extapi.ExtApiMergePositionsResponse;
import com.dalralix.dds3.transport.msg.extapi.ExtApiNotificationMessage;
import com.dalralix.dds3.transport.msg.extapi.ExtApiOrderResponse;
import com.dalralix.dds3.transport.msg.extapi.ExtApiPositionResponse;
import com.dalralix.dds3.transport.msg.extapi.SubmitAddStopLossRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitAddTakeProfitRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitBidRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitConditionalOrderRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitConditionalPositionCloseRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitInitRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitMarketOrderRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitMassCloseRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitMergePositionsRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitModifyOrderRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitModifyStopLossRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitModifyTakeProfitRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitOfferRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitOrderCancelRequest;
import com.dalralix.dds3.transport.msg.extapi.SubmitPositionCloseRequest;
import com.dalralix.dds3.transport.msg.feeder.BestCurrencyMarketMessage;
import com.dalralix.dds3.transport.msg.feeder.CurrencyQuoteMessage;
import com.dalralix.dds3.transport.msg.feeder.FeedHistoryRequestMessage;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.feeder.QuoteSubscribeRequestMessage;
import com.dalralix.dds3.transport.msg.feeder.QuoteSubscriptionResponseMessage;
import com.dalralix.dds3.transport.msg.feeder.QuoteUnsubscribeRequestMessage;
import com.dalralix.dds3.transport.msg.feeder.QuoteUnsubscriptionResponseMessage;
import com.dalralix.dds3.transport.msg.hde.BatchCopyItemMessage;
import com.dalralix.dds3.transport.msg.hde.BatchDeleteItemMessage;
import com.dalralix.dds3.transport.msg.hde.Hde4EyesSubmitNewTaskToSupervisorMessage;
import com.dalralix.dds3.transport.msg.hde.Hde4EyesSubmittedTaskApprovedMessage;
import com.dalralix.dds3.transport.msg.hde.Hde4EyesSubmittedTaskDeletedMessage;
import com.dalralix.dds3.transport.msg.hde.Hde4EyesSubmittedTaskExecutionFinishedMessage;
import com.dalralix.dds3.transport.msg.hde.Hde4EyesSubmittedTaskRejectedMessage;
import com.dalralix.dds3.transport.msg.hde.Hde4EyesSubmittedTaskSupervisorChangedMessage;
import com.dalralix.dds3.transport.msg.hde.HdeActivateApiInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeActivateApiInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeActivateCfgInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeActivateCfgInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeActivateDfwInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeActivateDfwInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeAddInstrumentsMessage;
import com.dalralix.dds3.transport.msg.hde.HdeAddProvidersMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDataCopyTaskDetailsMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDataDeleteTaskDetailsMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDeactivateApiInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDeactivateApiInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDeactivateCfgInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDeactivateCfgInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDeactivateDfwInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDeactivateDfwInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDeleteInstrumentsMessage;
import com.dalralix.dds3.transport.msg.hde.HdeDeleteProvidersMessage;
import com.dalralix.dds3.transport.msg.hde.HdeGetActiveApiInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeGetActiveApiInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeGetActiveCfgInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeGetActiveCfgInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeGetActiveDfwInstrumentsRequestMessage;
import com.dalralix.dds3.transport.msg.hde.HdeGetActiveDfwInstrumentsResponseMessage;
import com.dalralix.dds3.transport.msg.hde.HdeInstrumentMessage;
import com.dalralix.dds3.transport.msg.hde.HdeProviderMessage;
import com.dalralix.dds3.transport.msg.hde.HdeTaskDetailsMessage;
import com.dalralix.dds3.transport.msg.hde.HdeUpdateInstrumentsMessage;
import com.dalralix.dds3.transport.msg.hde.HdeUpdateProvidersMessage;
import com.dalralix.dds3.transport.msg.jss.AbstractJSSMessage;
import com.dalralix.dds3.transport.msg.jss.ExtendedJssMessage;
import com.dalralix.dds3.transport.msg.jss.ExtendedJssMessagePack;
import com.dalralix.dds3.transport.msg.jss.InfoMessage;
import com.dalralix.dds3.transport.msg.jss.JSSGetStoredStrategyRequestMessage;
import com.dalralix.dds3.transport.msg.jss.JSSGetStoredStrategyResponseMessage;
import com.dalralix.dds3.transport.msg.jss.JSSLoadFileRequestMessage;
import com.dalralix.dds3.transport.msg.jss.JSSLoadFileResponseMessage;
import com.dalralix.dds3.transport.msg.jss.JSSStoreStrategyMessage;
import com.dalralix.dds3.transport.msg.jss.JStoreStrategyRunRequestMessage;
import com.dalralix.dds3.transport.msg.jss.JssAuthPropertiesMessage;
import com.dalralix.dds3.transport.msg.jss.JssErrorResponseMessage;
import com.dalralix.dds3.transport.msg.jss.JssMessagePack;
import com.dalralix.dds3.transport.msg.jss.StrategiesListRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategiesListResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyBroadcastMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyContentRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyContentResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersErrorResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyParameter;
import com.dalralix.dds3.transport.msg.jss.StrategyProcessDescriptor;
import com.dalralix.dds3.transport.msg.jss.StrategyRunChunkRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyRunErrorResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyRunResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyStateMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyStatisticsMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyStopRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyStopResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyUpdateRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyUpdateResponseMessage;
import com.dalralix.dds3.transport.msg.jss.TSSMessage;
import com.dalralix.dds3.transport.msg.jss.UpdateProxiesMessage;
import com.dalralix.dds3.transport.msg.jss.UserPropertiesChangeMessage;
import com.dalralix.dds3.transport.msg.jss.UserPropertiesRequestMessage;
import com.dalralix.dds3.transport.msg.jss.UserPropertiesResponseMessage;
import com.dalralix.dds3.transport.msg.jss.VisualForexStrategyRunRequestMessage;
import com.dalralix.dds3.transport.msg.monitor.TaskProgressMessage;
import com.dalralix.dds3.transport.msg.mt4.CancelPendingRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.CancelPendingResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.ConfirmFullCloseRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.ConfirmFullCloseResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.ConfirmMarketOpenRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.ConfirmMarketOpenResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.ConfirmPartialCloseRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.ConfirmPartialCloseResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.CreatePendingRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.CreatePendingResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.ExecuteCloseRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.ExecuteCloseResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.ExecuteMarketOpenRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.ExecuteMarketOpenResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.ExecutePendingOpenRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.ExecutePendingOpenResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.ModifyOpenRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.ModifyOpenResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.ModifyPendingRequestMessage;
import com.dalralix.dds3.transport.msg.mt4.ModifyPendingResponseMessage;
import com.dalralix.dds3.transport.msg.mt4.Mt4AccountMessage;
import com.dalralix.dds3.transport.msg.mt4.Mt4AddAccountsMessage;
import com.dalralix.dds3.transport.msg.mt4.Mt4AddInstrumentsMessage;
import com.dalralix.dds3.transport.msg.mt4.Mt4DeleteInstrumentsMessage;
import com.dalralix.dds3.transport.msg.mt4.Mt4InstrumentMessage;
import com.dalralix.dds3.transport.msg.mt4.Mt4UpdateAccountsMessage;
import com.dalralix.dds3.transport.msg.mt4.Mt4UpdateInstrumentsMessage;
import com.dalralix.dds3.transport.msg.mt4.TradingActionMessage;
import com.dalralix.dds3.transport.msg.mt4.TradingActionResponseMessage;
import com.dalralix.dds3.transport.msg.news.CalendarEvent;
import com.dalralix.dds3.transport.msg.news.CalendarEventDetail;
import com.dalralix.dds3.transport.msg.news.Category;
import com.dalralix.dds3.transport.msg.news.FxNewsFilter;
import com.dalralix.dds3.transport.msg.news.NewsCommandMessage;
import com.dalralix.dds3.transport.msg.news.NewsContent;
import com.dalralix.dds3.transport.msg.news.NewsContentRequest;
import com.dalralix.dds3.transport.msg.news.NewsResource;
import com.dalralix.dds3.transport.msg.news.NewsStoryDetails;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;
import com.dalralix.dds3.transport.msg.news.NewsSubscribeRequest;
import com.dalralix.dds3.transport.msg.news.NewsSubscribeResponse;
import com.dalralix.dds3.transport.msg.news.Source;
import com.dalralix.dds3.transport.msg.news.TextNews;
import com.dalralix.dds3.transport.msg.news.WebinarNotificationSettingsChangeMessage;
import com.dalralix.dds3.transport.msg.ord.ClosePositionMessage;
import com.dalralix.dds3.transport.msg.ord.CustodianSubscribeMessage;
import com.dalralix.dds3.transport.msg.ord.CustodianUnSubscribeMessage;
import com.dalralix.dds3.transport.msg.ord.DeltaMessage;
import com.dalralix.dds3.transport.msg.ord.MassCloseMessage;
import com.dalralix.dds3.transport.msg.ord.MergePositionsMessage;
import com.dalralix.dds3.transport.msg.ord.NotificationMessage;
import com.dalralix.dds3.transport.msg.ord.OrderCancelMessage;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.ord.OrderModifyMessage;
import com.dalralix.dds3.transport.msg.ord.OrderSyncMessage;
import com.dalralix.dds3.transport.msg.ord.RasAsyncWritable;
import com.dalralix.dds3.transport.msg.ord.SLTPAddMessage;
import com.dalralix.dds3.transport.msg.ord.SLTPModifyMessage;
import com.dalralix.dds3.transport.msg.ord.SignalMessage;
import com.dalralix.dds3.transport.msg.ord.TradeMessage;
import com.dalralix.dds3.transport.msg.ord.data.MergeData;
import com.dalralix.dds3.transport.msg.ord.data.OrderData;
import com.dalralix.dds3.transport.msg.ord.data.OrderGroupData;
import com.dalralix.dds3.transport.msg.ord.data.PositionData;
import com.dalralix.dds3.transport.msg.pnl.PNLInfoMessage;
import com.dalralix.dds3.transport.msg.ras.AccountIdsAfterSettlementMessage;
import com.dalralix.dds3.transport.msg.ras.AccountsMonitorLoaderMessage;
import com.dalralix.dds3.transport.msg.ras.AccountsRefreshAfterStockSplit;
import com.dalralix.dds3.transport.msg.ras.AdminMessage;
import com.dalralix.dds3.transport.msg.ras.CleanExpiredAccountsMessage;
import com.dalralix.dds3.transport.msg.ras.DbProcedurePost;
import com.dalralix.dds3.transport.msg.ras.DbWriteMessage;
import com.dalralix.dds3.transport.msg.ras.DynaSqlMessage;
import com.dalralix.dds3.transport.msg.ras.IdRezIntervalMessage;
import com.dalralix.dds3.transport.msg.ras.IdRezMessage;
import com.dalralix.dds3.transport.msg.ras.NextSettlementDateMessage;
import com.dalralix.dds3.transport.msg.ras.OrderRequest;
import com.dalralix.dds3.transport.msg.ras.OrderResponse;
import com.dalralix.dds3.transport.msg.ras.RASInfoMessage;
import com.dalralix.dds3.transport.msg.ras.RASWritePackMessage;
import com.dalralix.dds3.transport.msg.ras.RequestParam;
import com.dalralix.dds3.transport.msg.ras.SequenceRange;
import com.dalralix.dds3.transport.msg.settings.InstrumentSettings;
import com.dalralix.dds3.transport.msg.settings.InstrumentSettingsGroup;
import com.dalralix.dds3.transport.msg.settings.InstrumentSettingsRequestMessage;
import com.dalralix.dds3.transport.msg.settings.InstrumentTradingBreak;
import com.dalralix.dds3.transport.msg.sms.DeviceRegistrationMessage;
import com.dalralix.dds3.transport.msg.sms.DeviceRegistrationResponseMessage;
import com.dalralix.dds3.transport.msg.sms.EmailMessage;
import com.dalralix.dds3.transport.msg.sms.EmailResponseMessage;
import com.dalralix.dds3.transport.msg.sms.MarketSignalData;
import com.dalralix.dds3.transport.msg.sms.MarketSignalMatchedMessage;
import com.dalralix.dds3.transport.msg.sms.MarketSignalMessage;
import com.dalralix.dds3.transport.msg.sms.MarketSignalRequestMessage;
import com.dalralix.dds3.transport.msg.sms.PriceAlertMatchedResponseMessage;
import com.dalralix.dds3.transport.msg.sms.PriceAlertRequestMessage;
import com.dalralix.dds3.transport.msg.sms.PushNotificationMessage;
import com.dalralix.dds3.transport.msg.sms.PushNotificationResponseMessage;
import com.dalralix.dds3.transport.msg.sms.TradePatternMatchedMessage;
import com.dalralix.dds3.transport.msg.sms.TradePatternMessage;
import com.dalralix.dds3.transport.msg.sms.TradePatternRequestMessage;
import com.dalralix.dds3.transport.msg.system.ActivityMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.json.AbstractPojoToJsonMessageRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the type name carried in a JSON message to the handler for the message class of that name,
 * and gives AbstractPojoToJsonMessageRegistry the table of message classes for this package set,
 * each paired with the string name used for it in JSON. Every value there is the exact simple name
 * of its class, with no package part. The name-to-handler mapping lives in the chain of literal
 * comparisons in getMessageHandler, and the class-to-name table in getJsonTypes. Adding a message
 * type therefore takes an import of the class, one branch in the chain and one entry in the table.
 */
public class PojoToJsonMessageRegistry extends AbstractPojoToJsonMessageRegistry {

	/**
	 * Finds the handler by plain sequential testing. Each branch calls jsonType.equals on one
	 * literal, so a match must be exact: letter case counts and no whitespace is trimmed. The
	 * first hit returns at once. Cost grows with a branch's position, from one comparison for the
	 * first literal to 460 for the last, and a name that matches nothing also makes all 460
	 * comparisons before reaching the null return. A null jsonType throws NullPointerException at
	 * the very first comparison, because equals is called on the argument and not on the literal.
	 */
	@Override
	public DirectInvocationHandler getMessageHandler(final String jsonType) {
// First in the chain, so a message named CreateFileHeaderChunkedRequestMessage resolves after one
// comparison. Its counterpart CreateFileHeaderChunkedResponseMessage sits much lower and is
// reached only on the 140th comparison.
if(jsonType.equals("CreateFileHeaderChunkedRequestMessage")) { return getDirectInvocationHandler(CreateFileHeaderChunkedRequestMessage.class);} 
// Request and response names that share a stem are separate literals, so the position of one says
// nothing about the other. This response name is the 2nd test, while
// ExecutePendingOpenRequestMessage is the 139th.
if(jsonType.equals("ExecutePendingOpenResponseMessage")) { return getDirectInvocationHandler(ExecutePendingOpenResponseMessage.class);} 
if(jsonType.equals("DownloadVersionContentChunkedResponseMessage")) { return getDirectInvocationHandler(DownloadVersionContentChunkedResponseMessage.class);} 
// A short literal such as StorageUser matches only the whole string. A longer incoming name that
// merely begins with StorageUser fails here, because equals also compares length.
if(jsonType.equals("StorageUser")) { return getDirectInvocationHandler(StorageUser.class);} 
if(jsonType.equals("CreatePendingRequestMessage")) { return getDirectInvocationHandler(CreatePendingRequestMessage.class);} 
// Four literals share the MarketSignal stem: MarketSignalMessage here (6th test),
// MarketSignalRequestMessage (61st), MarketSignalMatchedMessage (379th) and MarketSignalData
// (439th). Because equals needs the whole string, none of them can catch a name meant for another,
// and their relative order does not change which handler is returned.
if(jsonType.equals("MarketSignalMessage")) { return getDirectInvocationHandler(MarketSignalMessage.class);} 
if(jsonType.equals("ConfirmFullCloseResponseMessage")) { return getDirectInvocationHandler(ConfirmFullCloseResponseMessage.class);} 
if(jsonType.equals("SubmitAddStopLossRequest")) { return getDirectInvocationHandler(SubmitAddStopLossRequest.class);} 
// PositionData is tested 9th. The related data classes OrderData, OrderGroupData and MergeData are
// tested 167th, 205th and 334th, so looking them up walks much further down the chain.
if(jsonType.equals("PositionData")) { return getDirectInvocationHandler(PositionData.class);} 
if(jsonType.equals("DeleteVersionResponseMessage")) { return getDirectInvocationHandler(DeleteVersionResponseMessage.class);} 
// HdeDataCopyTaskDetailsMessage (11th), HdeDataDeleteTaskDetailsMessage (37th) and
// HdeTaskDetailsMessage (97th) all end in TaskDetailsMessage. Only the full string counts, so the
// shorter HdeTaskDetailsMessage never catches the longer names, even though it would match their
// endings.
if(jsonType.equals("HdeDataCopyTaskDetailsMessage")) { return getDirectInvocationHandler(HdeDataCopyTaskDetailsMessage.class);} 
if(jsonType.equals("MassCloseMessage")) { return getDirectInvocationHandler(MassCloseMessage.class);} 
if(jsonType.equals("ExecuteMarketOpenResponseMessage")) { return getDirectInvocationHandler(ExecuteMarketOpenResponseMessage.class);} 
if(jsonType.equals("CapitalRequirementsInfoMessage")) { return getDirectInvocationHandler(CapitalRequirementsInfoMessage.class);} 
// A literal that begins with Abstract is matched like any other. Whatever
// getDirectInvocationHandler does with such a class is decided in the base class. The
// AbstractStorage names are spread out: this one is tested 15th, AbstractStorageRequestMessage
// 43rd, AbstractStorageChunkedContentRequestMessage 135th,
// AbstractStorageChunkedContentResponseMessage 304th and AbstractStorageResponseMessage 448th.
if(jsonType.equals("AbstractStorageFile")) { return getDirectInvocationHandler(AbstractStorageFile.class);} 
if(jsonType.equals("InstrumentPeriodTimeWrapper")) { return getDirectInvocationHandler(InstrumentPeriodTimeWrapper.class);} 
if(jsonType.equals("UserPropertiesRequestMessage")) { return getDirectInvocationHandler(UserPropertiesRequestMessage.class);} 
// InfoMessage is the ending of ClientInfoMessage, ExecutorInfoMessage and RASInfoMessage. Because
// equals compares the whole string, being tested earlier (18th, against 179th, 331st and 401st)
// never lets it catch those names.
if(jsonType.equals("InfoMessage")) { return getDirectInvocationHandler(InfoMessage.class);} 
if(jsonType.equals("InstrumentSubscriptionResult")) { return getDirectInvocationHandler(InstrumentSubscriptionResult.class);} 
// QuoteSubscriptionResponseMessage (20th) and QuoteUnsubscriptionResponseMessage (26th) differ
// only by the Un prefix. A name missing or adding those two letters resolves to the other class or
// to nothing, never to this one.
if(jsonType.equals("QuoteSubscriptionResponseMessage")) { return getDirectInvocationHandler(QuoteSubscriptionResponseMessage.class);} 
if(jsonType.equals("JSSGetStoredStrategyRequestMessage")) { return getDirectInvocationHandler(JSSGetStoredStrategyRequestMessage.class);} 
if(jsonType.equals("MarketRequestMessage")) { return getDirectInvocationHandler(MarketRequestMessage.class);} 
// Many Hde names differ by one word: Activate or Deactivate, Api or Cfg or Dfw, Request or
// Response, and Get for the active-list queries. This Deactivate Dfw response is the 23rd test,
// and its request partner HdeDeactivateDfwInstrumentsRequestMessage is the 142nd. Changing any one
// of those words in the incoming name moves the lookup to a different class.
if(jsonType.equals("HdeDeactivateDfwInstrumentsResponseMessage")) { return getDirectInvocationHandler(HdeDeactivateDfwInstrumentsResponseMessage.class);} 
if(jsonType.equals("SubmitAddTakeProfitRequest")) { return getDirectInvocationHandler(SubmitAddTakeProfitRequest.class);} 
if(jsonType.equals("NewsStoryDetails")) { return getDirectInvocationHandler(NewsStoryDetails.class);} 
if(jsonType.equals("QuoteUnsubscriptionResponseMessage")) { return getDirectInvocationHandler(QuoteUnsubscriptionResponseMessage.class);} 
// ServerTimeResponseMessage is tested 27th and ServerTimeRequestMessage 102nd, so the response
// happens to resolve faster. Position affects only the number of comparisons, never which class is
// chosen.
if(jsonType.equals("ServerTimeResponseMessage")) { return getDirectInvocationHandler(ServerTimeResponseMessage.class);} 
if(jsonType.equals("Hde4EyesSubmittedTaskApprovedMessage")) { return getDirectInvocationHandler(Hde4EyesSubmittedTaskApprovedMessage.class);} 
if(jsonType.equals("LoadSchemasResponseMessage")) { return getDirectInvocationHandler(LoadSchemasResponseMessage.class);} 
// This literal is RASWritePackMessage, with upper-case RAS. RasAsyncWritable further down (216th
// test) uses Ras. An incoming name must copy each casing exactly, because equals does not ignore
// case.
if(jsonType.equals("RASWritePackMessage")) { return getDirectInvocationHandler(RASWritePackMessage.class);} 
if(jsonType.equals("ModifyPendingRequestMessage")) { return getDirectInvocationHandler(ModifyPendingRequestMessage.class);} 
if(jsonType.equals("StrategyContentRequestMessage")) { return getDirectInvocationHandler(StrategyContentRequestMessage.class);} 
if(jsonType.equals("AfSplitWrittenMessage")) { return getDirectInvocationHandler(AfSplitWrittenMessage.class);} 
if(jsonType.equals("LoadCommunityUserResponseMessage")) { return getDirectInvocationHandler(LoadCommunityUserResponseMessage.class);} 
// The Load...ById names come in request/response pairs placed far apart.
// LoadFileHeaderByIdRequestMessage is the 35th test and its response the 248th, so a request and
// its reply cost very different numbers of comparisons.
if(jsonType.equals("LoadFileHeaderByIdRequestMessage")) { return getDirectInvocationHandler(LoadFileHeaderByIdRequestMessage.class);} 
if(jsonType.equals("TradingActionMessage")) { return getDirectInvocationHandler(TradingActionMessage.class);} 
if(jsonType.equals("HdeDataDeleteTaskDetailsMessage")) { return getDirectInvocationHandler(HdeDataDeleteTaskDetailsMessage.class);} 
if(jsonType.equals("StrategyProcessDescriptor")) { return getDirectInvocationHandler(StrategyProcessDescriptor.class);} 
// PriceAlertRequestMessage (39th) and PriceAlertMatchedResponseMessage (165th) are the only
// PriceAlert literals. A name such as PriceAlertResponseMessage matches neither and reaches the
// null return after all 460 tests.
if(jsonType.equals("PriceAlertRequestMessage")) { return getDirectInvocationHandler(PriceAlertRequestMessage.class);} 
if(jsonType.equals("CancelPendingResponseMessage")) { return getDirectInvocationHandler(CancelPendingResponseMessage.class);} 
if(jsonType.equals("HdeActivateCfgInstrumentsResponseMessage")) { return getDirectInvocationHandler(HdeActivateCfgInstrumentsResponseMessage.class);} 
if(jsonType.equals("DeviceRegistrationResponseMessage")) { return getDirectInvocationHandler(DeviceRegistrationResponseMessage.class);} 
if(jsonType.equals("AbstractStorageRequestMessage")) { return getDirectInvocationHandler(AbstractStorageRequestMessage.class);} 
// AccountInfoMessagePack (44th) comes well before the shorter AccountInfoMessage (410th). Since
// each test is on the whole string, this order is harmless, and moving the shorter literal first
// would not change any result.
if(jsonType.equals("AccountInfoMessagePack")) { return getDirectInvocationHandler(AccountInfoMessagePack.class);} 
if(jsonType.equals("LoadKeyedFilesResponseMessage")) { return getDirectInvocationHandler(LoadKeyedFilesResponseMessage.class);} 
if(jsonType.equals("UserPropertiesChangeMessage")) { return getDirectInvocationHandler(UserPropertiesChangeMessage.class);} 
if(jsonType.equals("DeleteVersionMetadataRequestMessage")) { return getDirectInvocationHandler(DeleteVersionMetadataRequestMessage.class);} 
// DataResponseMessage is the ending of EndDataResponseMessage (353rd) and NoDataResponseMessage
// (357th). Whole-string comparison keeps the three apart whatever their positions.
if(jsonType.equals("DataResponseMessage")) { return getDirectInvocationHandler(DataResponseMessage.class);} 
if(jsonType.equals("LoadKeyFileHeaderByKeyHashResponseMessage")) { return getDirectInvocationHandler(LoadKeyFileHeaderByKeyHashResponseMessage.class);} 
if(jsonType.equals("HdeActivateApiInstrumentsRequestMessage")) { return getDirectInvocationHandler(HdeActivateApiInstrumentsRequestMessage.class);} 
if(jsonType.equals("HdeAddProvidersMessage")) { return getDirectInvocationHandler(HdeAddProvidersMessage.class);} 
// ExtApiFeedSubscribeFullBookRequest (52nd) and ExtApiFeedSubscribeTopBookRequest (309th) differ
// in one word. Both are separate from ExtApiFeedSubscribeResponse (215th), so a request name never
// falls through to the response class.
if(jsonType.equals("ExtApiFeedSubscribeFullBookRequest")) { return getDirectInvocationHandler(ExtApiFeedSubscribeFullBookRequest.class);} 
if(jsonType.equals("NewsSubscribeResponse")) { return getDirectInvocationHandler(NewsSubscribeResponse.class);} 
if(jsonType.equals("NewsResource")) { return getDirectInvocationHandler(NewsResource.class);} 
// Letter case varies in this family. JssMessagePack, JssAuthPropertiesMessage and
// JssErrorResponseMessage use Jss, while JSSGetStoredStrategyRequestMessage,
// JSSLoadFileRequestMessage, JSSStoreStrategyMessage and AbstractJSSMessage use JSS. A name such
// as JSSMessagePack matches none of them and ends in the null return.
if(jsonType.equals("JssMessagePack")) { return getDirectInvocationHandler(JssMessagePack.class);} 
if(jsonType.equals("DFHistoryStartResponseMessage")) { return getDirectInvocationHandler(DFHistoryStartResponseMessage.class);} 
// SplitGroupMessage (57th), SplitMessage (360th), ApiSplitMessage (241st) and ApiSplitGroupMessage
// (390th) share words but are four separate literals for four separate classes.
if(jsonType.equals("SplitGroupMessage")) { return getDirectInvocationHandler(SplitGroupMessage.class);} 
if(jsonType.equals("ModifyOpenRequestMessage")) { return getDirectInvocationHandler(ModifyOpenRequestMessage.class);} 
// BalanceContainerTransaction is tested 59th and AbstractTransaction 207th. Each resolves only to
// its own class, so a message carrying one name is never handled as the other.
if(jsonType.equals("BalanceContainerTransaction")) { return getDirectInvocationHandler(BalanceContainerTransaction.class);} 
if(jsonType.equals("SubmitModifyOrderRequest")) { return getDirectInvocationHandler(SubmitModifyOrderRequest.class);} 
if(jsonType.equals("MarketSignalRequestMessage")) { return getDirectInvocationHandler(MarketSignalRequestMessage.class);} 
// TickWrittenMessage (62nd) and TickMessage (130th) differ by one word, and only the full string
// selects the handler. CandleWrittenMessage (155th), CalendarWrittenMessage (258th) and
// CfdAdjustmentWrittenMessage (110th) work the same way.
if(jsonType.equals("TickWrittenMessage")) { return getDirectInvocationHandler(TickWrittenMessage.class);} 
if(jsonType.equals("JSSLoadFileResponseMessage")) { return getDirectInvocationHandler(JSSLoadFileResponseMessage.class);} 
if(jsonType.equals("ExecutorAccountsMessage")) { return getDirectInvocationHandler(ExecutorAccountsMessage.class);} 
if(jsonType.equals("CreateVersionChunkedRequestMessage")) { return getDirectInvocationHandler(CreateVersionChunkedRequestMessage.class);} 
// Disclaimer itself is tested only 314th, long after DisclaimerFilter here and
// DisclaimerDetailsResponseMessage (146th). A bare Disclaimer name passes every earlier
// Disclaimer-prefixed test without matching before it reaches its own branch.
if(jsonType.equals("DisclaimerFilter")) { return getDirectInvocationHandler(DisclaimerFilter.class);} 
if(jsonType.equals("OrderHistData")) { return getDirectInvocationHandler(OrderHistData.class);} 
// The incoming name must copy this literal character for character, including the spelling
// Detailes. Any other spelling makes all 460 comparisons and gets null.
if(jsonType.equals("AbstractKeyDetailesRequestMessage")) { return getDirectInvocationHandler(AbstractKeyDetailesRequestMessage.class);} 
if(jsonType.equals("ExecutedCandlesBroadcastMessage")) { return getDirectInvocationHandler(ExecutedCandlesBroadcastMessage.class);} 
if(jsonType.equals("CurrencyQuoteMessage")) { return getDirectInvocationHandler(CurrencyQuoteMessage.class);} 
if(jsonType.equals("UserPropertiesResponseMessage")) { return getDirectInvocationHandler(UserPropertiesResponseMessage.class);} 
// DeleteKeyRequestMessage (72nd) and DeleteKeyUsedByUserRequestMessage (302nd) start the same way.
// The shorter literal does not match the longer name, because equals checks the whole length.
if(jsonType.equals("DeleteKeyRequestMessage")) { return getDirectInvocationHandler(DeleteKeyRequestMessage.class);} 
if(jsonType.equals("SubmitPositionCloseRequest")) { return getDirectInvocationHandler(SubmitPositionCloseRequest.class);} 
// CustodianSubscribeMessage (74th) and CustodianUnSubscribeMessage (236th) differ by UnS with a
// capital S. The unsubscribe literal needs that capital, unlike QuoteUnsubscribeRequestMessage
// (283rd), which has a lower-case s.
if(jsonType.equals("CustodianSubscribeMessage")) { return getDirectInvocationHandler(CustodianSubscribeMessage.class);} 
if(jsonType.equals("BiOrderCloseRequest")) { return getDirectInvocationHandler(BiOrderCloseRequest.class);} 
if(jsonType.equals("ExecuteCloseResponseMessage")) { return getDirectInvocationHandler(ExecuteCloseResponseMessage.class);} 
// The incoming name has to carry exactly the spelling MoneyConvertionInfo used in both the literal
// and the class name; no other spelling resolves to this class.
if(jsonType.equals("MoneyConvertionInfo")) { return getDirectInvocationHandler(MoneyConvertionInfo.class);} 
if(jsonType.equals("CustodianClusterServiceDiscoveryResponse")) { return getDirectInvocationHandler(CustodianClusterServiceDiscoveryResponse.class);} 
// IdRezMessage (79th) and IdRezIntervalMessage (113th) are resolved separately. The shorter
// literal does not match the start of the longer name.
if(jsonType.equals("IdRezMessage")) { return getDirectInvocationHandler(IdRezMessage.class);} 
// The plural BioTraderAccountSettings is tested 80th and the singular BioTraderAccountSetting
// 203rd. One trailing s decides which class goes to getDirectInvocationHandler, so both names must
// stay exactly as written, both in this chain and in getJsonTypes.
if(jsonType.equals("BioTraderAccountSettings")) { return getDirectInvocationHandler(BioTraderAccountSettings.class);} 
if(jsonType.equals("LoadFolderByIdRequestMessage")) { return getDirectInvocationHandler(LoadFolderByIdRequestMessage.class);} 
if(jsonType.equals("DownloadVersionContentChunkedRequestMessage")) { return getDirectInvocationHandler(DownloadVersionContentChunkedRequestMessage.class);} 
if(jsonType.equals("HdeDeleteInstrumentsMessage")) { return getDirectInvocationHandler(HdeDeleteInstrumentsMessage.class);} 
if(jsonType.equals("StorageFileVersion")) { return getDirectInvocationHandler(StorageFileVersion.class);} 
// SLTPModifyMessage (85th) and SLTPAddMessage (225th) keep the upper-case SLTP prefix. A name
// written as SltpModifyMessage fails every test.
if(jsonType.equals("SLTPModifyMessage")) { return getDirectInvocationHandler(SLTPModifyMessage.class);} 
if(jsonType.equals("HdeGetActiveCfgInstrumentsRequestMessage")) { return getDirectInvocationHandler(HdeGetActiveCfgInstrumentsRequestMessage.class);} 
if(jsonType.equals("StrategyLiveParametersResponseMessage")) { return getDirectInvocationHandler(StrategyLiveParametersResponseMessage.class);} 
if(jsonType.equals("RewriteVersionContentChunkedResponseMessage")) { return getDirectInvocationHandler(RewriteVersionContentChunkedResponseMessage.class);} 
if(jsonType.equals("EditKeyRequestMessage")) { return getDirectInvocationHandler(EditKeyRequestMessage.class);} 
if(jsonType.equals("SubmitOrderCancelRequest")) { return getDirectInvocationHandler(SubmitOrderCancelRequest.class);} 
if(jsonType.equals("EditVersionResponseMessage")) { return getDirectInvocationHandler(EditVersionResponseMessage.class);} 
if(jsonType.equals("StrategyBroadcastMessage")) { return getDirectInvocationHandler(StrategyBroadcastMessage.class);} 
if(jsonType.equals("SubmitMarketOrderRequest")) { return getDirectInvocationHandler(SubmitMarketOrderRequest.class);} 
// OrderGroupHistMergeData (94th), OrderHistData (67th) and OrderGroupHistData (332nd) overlap in
// wording. Each one still needs an exact whole-string match, so none stands in for another.
if(jsonType.equals("OrderGroupHistMergeData")) { return getDirectInvocationHandler(OrderGroupHistMergeData.class);} 
if(jsonType.equals("DeleteFolderRequestMessage")) { return getDirectInvocationHandler(DeleteFolderRequestMessage.class);} 
if(jsonType.equals("ConfirmPartialCloseResponseMessage")) { return getDirectInvocationHandler(ConfirmPartialCloseResponseMessage.class);} 
if(jsonType.equals("HdeTaskDetailsMessage")) { return getDirectInvocationHandler(HdeTaskDetailsMessage.class);} 
if(jsonType.equals("DeleteVersionRequestMessage")) { return getDirectInvocationHandler(DeleteVersionRequestMessage.class);} 
if(jsonType.equals("ReloadAccountCommand")) { return getDirectInvocationHandler(ReloadAccountCommand.class);} 
// BestCurrencyMarketMessage (100th) and ExtApiCurrencyMarketResponse (195th) both contain
// CurrencyMarket. They are separate literals for separate classes, and neither matches a bare
// CurrencyMarket name.
if(jsonType.equals("BestCurrencyMarketMessage")) { return getDirectInvocationHandler(BestCurrencyMarketMessage.class);} 
if(jsonType.equals("HdeUpdateInstrumentsMessage")) { return getDirectInvocationHandler(HdeUpdateInstrumentsMessage.class);} 
if(jsonType.equals("ServerTimeRequestMessage")) { return getDirectInvocationHandler(ServerTimeRequestMessage.class);} 
if(jsonType.equals("HdeGetActiveApiInstrumentsRequestMessage")) { return getDirectInvocationHandler(HdeGetActiveApiInstrumentsRequestMessage.class);} 
if(jsonType.equals("BloombergStockDividendExecutedMessage")) { return getDirectInvocationHandler(BloombergStockDividendExecutedMessage.class);} 
if(jsonType.equals("ExecutorTradeMessage")) { return getDirectInvocationHandler(ExecutorTradeMessage.class);} 
if(jsonType.equals("HdeDeactivateCfgInstrumentsRequestMessage")) { return getDirectInvocationHandler(HdeDeactivateCfgInstrumentsRequestMessage.class);} 
if(jsonType.equals("InProgressCandlesRequestMessage")) { return getDirectInvocationHandler(InProgressCandlesRequestMessage.class);} 
// Dfs is mixed case here and in DetailedDfsErrorResponseMessage (342nd). AbstractDFSMessage
// (414th) uses DFS, and the DFHistory and DFSentimentIndex names use DF. Each literal must be
// matched with its own casing.
if(jsonType.equals("DfsErrorResponseMessage")) { return getDirectInvocationHandler(DfsErrorResponseMessage.class);} 
if(jsonType.equals("InstrumentSubscriptionRequestMessage")) { return getDirectInvocationHandler(InstrumentSubscriptionRequestMessage.class);} 
// CfdAdjustmentWrittenMessage (110th) uses Cfd, while CFDAdjustmentMessage (170th) uses CFD.
// Because matching is case-sensitive, each casing leads only to its own class.
if(jsonType.equals("CfdAdjustmentWrittenMessage")) { return getDirectInvocationHandler(CfdAdjustmentWrittenMessage.class);} 
// SetlQuote is the 111th test. Like every short literal, it must arrive in exactly this form; no
// abbreviation handling or alias lookup happens in this method.
if(jsonType.equals("SetlQuote")) { return getDirectInvocationHandler(SetlQuote.class);} 
if(jsonType.equals("FeedFrequencyChangeRequestMessage")) { return getDirectInvocationHandler(FeedFrequencyChangeRequestMessage.class);} 
if(jsonType.equals("IdRezIntervalMessage")) { return getDirectInvocationHandler(IdRezIntervalMessage.class);} 
if(jsonType.equals("PushNotificationResponseMessage")) { return getDirectInvocationHandler(PushNotificationResponseMessage.class);} 
if(jsonType.equals("InProgressCandlesResponseMessage")) { return getDirectInvocationHandler(InProgressCandlesResponseMessage.class);} 
// HdeGetActiveDfwInstrumentsResponseMessage is the 116th test and its request,
// HdeGetActiveDfwInstrumentsRequestMessage, the 311th. The Get variants are separate literals from
// the Activate ones, so dropping the Get prefix picks a different class.
if(jsonType.equals("HdeGetActiveDfwInstrumentsResponseMessage")) { return getDirectInvocationHandler(HdeGetActiveDfwInstrumentsResponseMessage.class);} 
if(jsonType.equals("StrategyContentResponseMessage")) { return getDirectInvocationHandler(StrategyContentResponseMessage.class);} 
if(jsonType.equals("DeviceRegistrationMessage")) { return getDirectInvocationHandler(DeviceRegistrationMessage.class);} 
if(jsonType.equals("TradeReportMessage")) { return getDirectInvocationHandler(TradeReportMessage.class);} 
if(jsonType.equals("JStoreStrategyRunRequestMessage")) { return getDirectInvocationHandler(JStoreStrategyRunRequestMessage.class);} 
// Single-word names such as Category and Source (264th) are exact literals too. getJsonTypes keys
// its table by class and uses simple names only, so two classes from different packages sharing
// one of these words could not both be given that word.
if(jsonType.equals("Category")) { return getDirectInvocationHandler(Category.class);} 
if(jsonType.equals("DeleteVersionMetadataResponseMessage")) { return getDirectInvocationHandler(DeleteVersionMetadataResponseMessage.class);} 
// Corporate action literals are spread through the chain: DividendCorporateActionMessage 123rd,
// DelistCorporateActionMessage 156th, SplitCorporateActionMessage 169th, CorporateActionRequest
// 234th, SymbolChangeCorporateActionMessage 271st and CorporateActionMessage 344th. The plain
// CorporateActionMessage matches only its own exact name, even though it is the ending of the
// others.
if(jsonType.equals("DividendCorporateActionMessage")) { return getDirectInvocationHandler(DividendCorporateActionMessage.class);} 
if(jsonType.equals("SubmitModifyStopLossRequest")) { return getDirectInvocationHandler(SubmitModifyStopLossRequest.class);} 
if(jsonType.equals("AdminMessage")) { return getDirectInvocationHandler(AdminMessage.class);} 
if(jsonType.equals("Mt4AddAccountsMessage")) { return getDirectInvocationHandler(Mt4AddAccountsMessage.class);} 
// TSSMessage (127th) is all capitals apart from the Message ending. tssMessage or TssMessage fail
// all 460 tests and return null.
if(jsonType.equals("TSSMessage")) { return getDirectInvocationHandler(TSSMessage.class);} 
if(jsonType.equals("PushNotificationMessage")) { return getDirectInvocationHandler(PushNotificationMessage.class);} 
if(jsonType.equals("LoadKeyFileHeaderByKeyHashRequestMessage")) { return getDirectInvocationHandler(LoadKeyFileHeaderByKeyHashRequestMessage.class);} 
// Worked example: an incoming name TickMessage fails the 129 comparisons above and matches here as
// the 130th, returning the handler for TickMessage. The lower-case tickmessage would fail all 460
// comparisons and return null.
if(jsonType.equals("TickMessage")) { return getDirectInvocationHandler(TickMessage.class);} 
if(jsonType.equals("TickCacheDataResponseMessage")) { return getDirectInvocationHandler(TickCacheDataResponseMessage.class);} 
if(jsonType.equals("ExecutorAccountInfoMessage")) { return getDirectInvocationHandler(ExecutorAccountInfoMessage.class);} 
if(jsonType.equals("PositionBinaryResponseMessage")) { return getDirectInvocationHandler(PositionBinaryResponseMessage.class);} 
if(jsonType.equals("StocksChangedMessage")) { return getDirectInvocationHandler(StocksChangedMessage.class);} 
if(jsonType.equals("AbstractStorageChunkedContentRequestMessage")) { return getDirectInvocationHandler(AbstractStorageChunkedContentRequestMessage.class);} 
// AccountInfoMessageInit is tested 136th and AccountInfoMessageLoad 418th. Along with
// AccountInfoMessagePack, each is an independent literal, so the base AccountInfoMessage branch
// never receives these names.
if(jsonType.equals("AccountInfoMessageInit")) { return getDirectInvocationHandler(AccountInfoMessageInit.class);} 
if(jsonType.equals("HdeGetActiveApiInstrumentsResponseMessage")) { return getDirectInvocationHandler(HdeGetActiveApiInstrumentsResponseMessage.class);} 
if(jsonType.equals("DeleteCommunityAccountLinkRequestMessage")) { return getDirectInvocationHandler(DeleteCommunityAccountLinkRequestMessage.class);} 
// The request half of the ExecutePendingOpen pair, tested 139th against the response's 2nd. The
// ExecuteMarketOpen and ExecuteClose pairs are also split: requests at 420th and 450th, responses
// at 13th and 76th.
if(jsonType.equals("ExecutePendingOpenRequestMessage")) { return getDirectInvocationHandler(ExecutePendingOpenRequestMessage.class);} 
if(jsonType.equals("CreateFileHeaderChunkedResponseMessage")) { return getDirectInvocationHandler(CreateFileHeaderChunkedResponseMessage.class);} 
// BioPayoutRate (141st), BioOrderAmountSetting (148th) and BioOrderDurationSetting (149th) share
// the Bio prefix, while the Bi names such as BiOrderMessage (293rd) and BiAccountData (210th) drop
// the o. An incoming name must use whichever prefix the literal shows.
if(jsonType.equals("BioPayoutRate")) { return getDirectInvocationHandler(BioPayoutRate.class);} 
if(jsonType.equals("HdeDeactivateDfwInstrumentsRequestMessage")) { return getDirectInvocationHandler(HdeDeactivateDfwInstrumentsRequestMessage.class);} 
if(jsonType.equals("Mt4UpdateAccountsMessage")) { return getDirectInvocationHandler(Mt4UpdateAccountsMessage.class);} 
if(jsonType.equals("CreateFolderRequestMessage")) { return getDirectInvocationHandler(CreateFolderRequestMessage.class);} 
if(jsonType.equals("DeleteFileHeaderRequestMessage")) { return getDirectInvocationHandler(DeleteFileHeaderRequestMessage.class);} 
if(jsonType.equals("DisclaimerDetailsResponseMessage")) { return getDirectInvocationHandler(DisclaimerDetailsResponseMessage.class);} 
// TickCacheStateRequestMessage (147th), TickCacheDataResponseMessage (131st),
// TickCacheDataRequestMessage (335th) and TickCacheStateResponseMessage (442nd) vary by two words.
// Both words must match for the lookup to land on the intended class.
if(jsonType.equals("TickCacheStateRequestMessage")) { return getDirectInvocationHandler(TickCacheStateRequestMessage.class);} 
if(jsonType.equals("BioOrderAmountSetting")) { return getDirectInvocationHandler(BioOrderAmountSetting.class);} 
if(jsonType.equals("BioOrderDurationSetting")) { return getDirectInvocationHandler(BioOrderDurationSetting.class);} 
if(jsonType.equals("OrderModifyMessage")) { return getDirectInvocationHandler(OrderModifyMessage.class);} 
// LoginResponseMessage, tested 151st, has no matching request literal anywhere in this chain. A
// login request name would therefore reach the null return after 460 comparisons.
if(jsonType.equals("LoginResponseMessage")) { return getDirectInvocationHandler(LoginResponseMessage.class);} 
if(jsonType.equals("BatchCopyItemMessage")) { return getDirectInvocationHandler(BatchCopyItemMessage.class);} 
if(jsonType.equals("HdeDeactivateApiInstrumentsResponseMessage")) { return getDirectInvocationHandler(HdeDeactivateApiInstrumentsResponseMessage.class);} 
if(jsonType.equals("BatchDeleteItemMessage")) { return getDirectInvocationHandler(BatchDeleteItemMessage.class);} 
if(jsonType.equals("CandleWrittenMessage")) { return getDirectInvocationHandler(CandleWrittenMessage.class);} 
if(jsonType.equals("DelistCorporateActionMessage")) { return getDirectInvocationHandler(DelistCorporateActionMessage.class);} 
if(jsonType.equals("InstrumentSettings")) { return getDirectInvocationHandler(InstrumentSettings.class);} 
// CalendarCacheStateResponseMessage (158th), CalendarCacheDataResponseMessage (200th),
// CalendarCacheStateRequestMessage (255th) and CalendarCacheDataRequestMessage (363rd) follow the
// same two-word pattern as the TickCache names. Each combination is its own literal.
if(jsonType.equals("CalendarCacheStateResponseMessage")) { return getDirectInvocationHandler(CalendarCacheStateResponseMessage.class);} 
if(jsonType.equals("ConfirmMarketOpenResponseMessage")) { return getDirectInvocationHandler(ConfirmMarketOpenResponseMessage.class);} 
if(jsonType.equals("TaskProgressMessage")) { return getDirectInvocationHandler(TaskProgressMessage.class);} 
if(jsonType.equals("DeleteKeyResponseMessage")) { return getDirectInvocationHandler(DeleteKeyResponseMessage.class);} 
if(jsonType.equals("HdeDeleteProvidersMessage")) { return getDirectInvocationHandler(HdeDeleteProvidersMessage.class);} 
if(jsonType.equals("EditFileHeaderResponseMessage")) { return getDirectInvocationHandler(EditFileHeaderResponseMessage.class);} 
if(jsonType.equals("AccountsMonitorLoaderMessage")) { return getDirectInvocationHandler(AccountsMonitorLoaderMessage.class);} 
if(jsonType.equals("PriceAlertMatchedResponseMessage")) { return getDirectInvocationHandler(PriceAlertMatchedResponseMessage.class);} 
if(jsonType.equals("VisualForexStrategyRunRequestMessage")) { return getDirectInvocationHandler(VisualForexStrategyRunRequestMessage.class);} 
// OrderData is tested 167th. It is also the ending of OrderHistData, but equals compares the whole
// string, so OrderHistData is resolved only by its own branch.
if(jsonType.equals("OrderData")) { return getDirectInvocationHandler(OrderData.class);} 
if(jsonType.equals("DynaSqlMessage")) { return getDirectInvocationHandler(DynaSqlMessage.class);} 
if(jsonType.equals("SplitCorporateActionMessage")) { return getDirectInvocationHandler(SplitCorporateActionMessage.class);} 
// CFDAdjustmentMessage (170th) is matched with upper-case CFD. An incoming CfdAdjustmentMessage
// matches neither this literal nor CfdAdjustmentWrittenMessage and returns null.
if(jsonType.equals("CFDAdjustmentMessage")) { return getDirectInvocationHandler(CFDAdjustmentMessage.class);} 
// AbstractJSSMessage (171st) and AbstractDFSMessage (414th) are resolved like concrete names. The
// only effect of listing them here is that getDirectInvocationHandler is asked for their classes
// when such a name arrives.
if(jsonType.equals("AbstractJSSMessage")) { return getDirectInvocationHandler(AbstractJSSMessage.class);} 
if(jsonType.equals("MoveFileHeaderResponseMessage")) { return getDirectInvocationHandler(MoveFileHeaderResponseMessage.class);} 
if(jsonType.equals("InstrumentSettingsRequestMessage")) { return getDirectInvocationHandler(InstrumentSettingsRequestMessage.class);} 
if(jsonType.equals("ModifyOpenResponseMessage")) { return getDirectInvocationHandler(ModifyOpenResponseMessage.class);} 
// Literals with digits, such as the Hde4Eyes group, are ordinary strings; the 4 must appear in the
// incoming name exactly where it stands here. The group is spread out: SubmittedTaskApproved is
// the 28th test, this SupervisorChanged the 175th, Rejected 278th, ExecutionFinished 329th,
// Deleted 366th and SubmitNewTaskToSupervisor 387th.
if(jsonType.equals("Hde4EyesSubmittedTaskSupervisorChangedMessage")) { return getDirectInvocationHandler(Hde4EyesSubmittedTaskSupervisorChangedMessage.class);} 
// ExtendedJssMessagePack (176th) comes before ExtendedJssMessage (451st). The longer name never
// matches the shorter literal, so a plain ExtendedJssMessage makes 451 comparisons even though
// this similar literal is passed much earlier.
if(jsonType.equals("ExtendedJssMessagePack")) { return getDirectInvocationHandler(ExtendedJssMessagePack.class);} 
// MessageObject is tested 177th. Its generic name gives it no special treatment; it matches only
// the exact string MessageObject.
if(jsonType.equals("MessageObject")) { return getDirectInvocationHandler(MessageObject.class);} 
if(jsonType.equals("ActivityMessage")) { return getDirectInvocationHandler(ActivityMessage.class);} 
if(jsonType.equals("ClientInfoMessage")) { return getDirectInvocationHandler(ClientInfoMessage.class);} 
if(jsonType.equals("AfStockDividendWrittenMessage")) { return getDirectInvocationHandler(AfStockDividendWrittenMessage.class);} 
// ExtApiFeedUnSubscribeRequest (181st) and ExtApiFeedUnSubscribeResponse (247th) spell UnSubscribe
// with a capital S. A name with a lower-case s, as in the Quote unsubscribe literals, does not
// match either.
if(jsonType.equals("ExtApiFeedUnSubscribeRequest")) { return getDirectInvocationHandler(ExtApiFeedUnSubscribeRequest.class);} 
// QuoteSubscribeRequestMessage (182nd) and QuoteUnsubscribeRequestMessage (283rd) are requests,
// and their Subscription and Unsubscription responses sit at 20th and 26th. Subscribe versus
// Subscription is a real difference in the matched string.
if(jsonType.equals("QuoteSubscribeRequestMessage")) { return getDirectInvocationHandler(QuoteSubscribeRequestMessage.class);} 
if(jsonType.equals("JssAuthPropertiesMessage")) { return getDirectInvocationHandler(JssAuthPropertiesMessage.class);} 
if(jsonType.equals("MarketChangedMessage")) { return getDirectInvocationHandler(MarketChangedMessage.class);} 
if(jsonType.equals("OrderCancelMessage")) { return getDirectInvocationHandler(OrderCancelMessage.class);} 
if(jsonType.equals("FixSessionInfo")) { return getDirectInvocationHandler(FixSessionInfo.class);} 
if(jsonType.equals("SignalMessage")) { return getDirectInvocationHandler(SignalMessage.class);} 
// ExtApiInstrumentStatusUpdateMessage (188th) and InstrumentStatusUpdateMessage (220th) differ
// only by the ExtApi prefix. Both lead to separate classes from different packages, and neither
// matches the other's name.
if(jsonType.equals("ExtApiInstrumentStatusUpdateMessage")) { return getDirectInvocationHandler(ExtApiInstrumentStatusUpdateMessage.class);} 
if(jsonType.equals("TradePatternRequestMessage")) { return getDirectInvocationHandler(TradePatternRequestMessage.class);} 
// InstrumentState (190th) and ExecutorState (403rd) both end in State. Neither matches a bare
// State, and the shorter endings of other names do not match them.
if(jsonType.equals("InstrumentState")) { return getDirectInvocationHandler(InstrumentState.class);} 
if(jsonType.equals("CreateCommunityAccountLinkResponseMessage")) { return getDirectInvocationHandler(CreateCommunityAccountLinkResponseMessage.class);} 
if(jsonType.equals("InstrumentSubscriptionResponseMessage")) { return getDirectInvocationHandler(InstrumentSubscriptionResponseMessage.class);} 
if(jsonType.equals("LoadKeyByIdResponseMessage")) { return getDirectInvocationHandler(LoadKeyByIdResponseMessage.class);} 
// ExtApiAvailableInstrumentsResponseMessage is tested 194th and its request 318th. The response
// resolves after fewer comparisons, and that difference has no effect on the outcome.
if(jsonType.equals("ExtApiAvailableInstrumentsResponseMessage")) { return getDirectInvocationHandler(ExtApiAvailableInstrumentsResponseMessage.class);} 
if(jsonType.equals("ExtApiCurrencyMarketResponse")) { return getDirectInvocationHandler(ExtApiCurrencyMarketResponse.class);} 
if(jsonType.equals("StrategyLiveParametersErrorResponseMessage")) { return getDirectInvocationHandler(StrategyLiveParametersErrorResponseMessage.class);} 
if(jsonType.equals("ConfirmPartialCloseRequestMessage")) { return getDirectInvocationHandler(ConfirmPartialCloseRequestMessage.class);} 
if(jsonType.equals("Mt4AccountMessage")) { return getDirectInvocationHandler(Mt4AccountMessage.class);} 
if(jsonType.equals("BloombergIndexDividendExecutedMessage")) { return getDirectInvocationHandler(BloombergIndexDividendExecutedMessage.class);} 
if(jsonType.equals("CalendarCacheDataResponseMessage")) { return getDirectInvocationHandler(CalendarCacheDataResponseMessage.class);} 
if(jsonType.equals("CleanExpiredAccountsMessage")) { return getDirectInvocationHandler(CleanExpiredAccountsMessage.class);} 
if(jsonType.equals("StrategiesListRequestMessage")) { return getDirectInvocationHandler(StrategiesListRequestMessage.class);} 
// The singular BioTraderAccountSetting is the 203rd test. By the time it is reached, the plural
// BioTraderAccountSettings has already been tried and rejected, because equals found the extra
// trailing s.
if(jsonType.equals("BioTraderAccountSetting")) { return getDirectInvocationHandler(BioTraderAccountSetting.class);} 
if(jsonType.equals("LastTickResponseMessage")) { return getDirectInvocationHandler(LastTickResponseMessage.class);} 
// OrderGroupData (205th) and OrderGroupMessage (444th) share the OrderGroup prefix. The data and
// message classes are resolved independently.
if(jsonType.equals("OrderGroupData")) { return getDirectInvocationHandler(OrderGroupData.class);} 
if(jsonType.equals("InstrumentSettingsGroup")) { return getDirectInvocationHandler(InstrumentSettingsGroup.class);} 
// AbstractTransaction (207th) resolves only its own exact name. It does not act as a fallback for
// other names ending in Transaction; BalanceContainerTransaction has its own branch at 59th.
if(jsonType.equals("AbstractTransaction")) { return getDirectInvocationHandler(AbstractTransaction.class);} 
// RestResponse (208th), RestRequest (299th) and RestStats (256th) are three literals with the Rest
// prefix. A name such as RestMessage matches none of them.
if(jsonType.equals("RestResponse")) { return getDirectInvocationHandler(RestResponse.class);} 
if(jsonType.equals("UploadVersionMetadataChunkedRequestMessage")) { return getDirectInvocationHandler(UploadVersionMetadataChunkedRequestMessage.class);} 
if(jsonType.equals("BiAccountData")) { return getDirectInvocationHandler(BiAccountData.class);} 
if(jsonType.equals("ExecutionResultMessage")) { return getDirectInvocationHandler(ExecutionResultMessage.class);} 
if(jsonType.equals("HdeActivateDfwInstrumentsRequestMessage")) { return getDirectInvocationHandler(HdeActivateDfwInstrumentsRequestMessage.class);} 
if(jsonType.equals("EditFileHeaderRequestMessage")) { return getDirectInvocationHandler(EditFileHeaderRequestMessage.class);} 
if(jsonType.equals("ExtApiAccountInfoResponse")) { return getDirectInvocationHandler(ExtApiAccountInfoResponse.class);} 
if(jsonType.equals("ExtApiFeedSubscribeResponse")) { return getDirectInvocationHandler(ExtApiFeedSubscribeResponse.class);} 
// RasAsyncWritable is the 216th test and uses Ras in mixed case, unlike RASWritePackMessage (30th)
// and RASInfoMessage (401st). Each casing must be sent exactly as written.
if(jsonType.equals("RasAsyncWritable")) { return getDirectInvocationHandler(RasAsyncWritable.class);} 
if(jsonType.equals("Mt4DeleteInstrumentsMessage")) { return getDirectInvocationHandler(Mt4DeleteInstrumentsMessage.class);} 
if(jsonType.equals("TradePatternMessage")) { return getDirectInvocationHandler(TradePatternMessage.class);} 
if(jsonType.equals("BiOrderStatusRequest")) { return getDirectInvocationHandler(BiOrderStatusRequest.class);} 
// InstrumentStatusUpdateMessage is the 220th test. It comes after its ExtApi-prefixed sibling, but
// only the whole string decides, so the prefixed name was never a candidate here.
if(jsonType.equals("InstrumentStatusUpdateMessage")) { return getDirectInvocationHandler(InstrumentStatusUpdateMessage.class);} 
if(jsonType.equals("BiOrderSLTPRequest")) { return getDirectInvocationHandler(BiOrderSLTPRequest.class);} 
if(jsonType.equals("BloombergSplitExecutedMessage")) { return getDirectInvocationHandler(BloombergSplitExecutedMessage.class);} 
if(jsonType.equals("ApiSessionReportMessage")) { return getDirectInvocationHandler(ApiSessionReportMessage.class);} 
if(jsonType.equals("DFHistoryChangedMessage")) { return getDirectInvocationHandler(DFHistoryChangedMessage.class);} 
// SLTPAddMessage (225th) is matched separately from SLTPModifyMessage (85th). The Add and Modify
// endings are the only difference, and they are enough to pick different classes.
if(jsonType.equals("SLTPAddMessage")) { return getDirectInvocationHandler(SLTPAddMessage.class);} 
if(jsonType.equals("InstrumentSubscriptionConfig")) { return getDirectInvocationHandler(InstrumentSubscriptionConfig.class);} 
if(jsonType.equals("LoadKeyByIdRequestMessage")) { return getDirectInvocationHandler(LoadKeyByIdRequestMessage.class);} 
if(jsonType.equals("ExtApiMergePositionsResponse")) { return getDirectInvocationHandler(ExtApiMergePositionsResponse.class);} 
if(jsonType.equals("CreateVersionChunkedResponseMessage")) { return getDirectInvocationHandler(CreateVersionChunkedResponseMessage.class);} 
if(jsonType.equals("WebinarNotificationSettingsChangeMessage")) { return getDirectInvocationHandler(WebinarNotificationSettingsChangeMessage.class);} 
if(jsonType.equals("EmailResponseMessage")) { return getDirectInvocationHandler(EmailResponseMessage.class);} 
if(jsonType.equals("SubmitMergePositionsRequest")) { return getDirectInvocationHandler(SubmitMergePositionsRequest.class);} 
if(jsonType.equals("LoadKeysResponseMessage")) { return getDirectInvocationHandler(LoadKeysResponseMessage.class);} 
// CorporateActionRequest (234th) and CorporateActionMessage (344th) differ only in their last
// word. Either one must be sent in full to reach its class.
if(jsonType.equals("CorporateActionRequest")) { return getDirectInvocationHandler(CorporateActionRequest.class);} 
if(jsonType.equals("ExtApiOrderResponse")) { return getDirectInvocationHandler(ExtApiOrderResponse.class);} 
// CustodianUnSubscribeMessage is the 236th test, with capital S. The 74th test,
// CustodianSubscribeMessage, was already rejected for a name of this form.
if(jsonType.equals("CustodianUnSubscribeMessage")) { return getDirectInvocationHandler(CustodianUnSubscribeMessage.class);} 
if(jsonType.equals("StrategyStatisticsMessage")) { return getDirectInvocationHandler(StrategyStatisticsMessage.class);} 
if(jsonType.equals("JStoreSpaceInfoResponseMessage")) { return getDirectInvocationHandler(JStoreSpaceInfoResponseMessage.class);} 
if(jsonType.equals("Mt4UpdateInstrumentsMessage")) { return getDirectInvocationHandler(Mt4UpdateInstrumentsMessage.class);} 
if(jsonType.equals("StrategyStateMessage")) { return getDirectInvocationHandler(StrategyStateMessage.class);} 
// ApiSplitMessage (241st) and SplitMessage (360th) differ by the Api prefix. A plain SplitMessage
// passes this test without matching and goes on down the chain.
if(jsonType.equals("ApiSplitMessage")) { return getDirectInvocationHandler(ApiSplitMessage.class);} 
if(jsonType.equals("CreateKeyRequestMessage")) { return getDirectInvocationHandler(CreateKeyRequestMessage.class);} 
if(jsonType.equals("DFSentimentIndexGroupResponseMessage")) { return getDirectInvocationHandler(DFSentimentIndexGroupResponseMessage.class);} 
if(jsonType.equals("StrategyLiveParametersRequestMessage")) { return getDirectInvocationHandler(StrategyLiveParametersRequestMessage.class);} 
// CalendarEventDetail (245th) is tested before CalendarEvent (251st). The longer literal does not
// match the shorter name, so CalendarEvent still reaches its own branch after 251 comparisons.
if(jsonType.equals("CalendarEventDetail")) { return getDirectInvocationHandler(CalendarEventDetail.class);} 
if(jsonType.equals("DisclaimerDetailsFilterRequestMessage")) { return getDirectInvocationHandler(DisclaimerDetailsFilterRequestMessage.class);} 
if(jsonType.equals("ExtApiFeedUnSubscribeResponse")) { return getDirectInvocationHandler(ExtApiFeedUnSubscribeResponse.class);} 
if(jsonType.equals("LoadFileHeaderByIdResponseMessage")) { return getDirectInvocationHandler(LoadFileHeaderByIdResponseMessage.class);} 
if(jsonType.equals("OrderGroupHistResponseMessage")) { return getDirectInvocationHandler(OrderGroupHistResponseMessage.class);} 
if(jsonType.equals("DeleteFileHeaderResponseMessage")) { return getDirectInvocationHandler(DeleteFileHeaderResponseMessage.class);} 
// CalendarEvent resolves on the 251st test. The earlier CalendarEventDetail branch does not catch
// it, because equals compares full length.
if(jsonType.equals("CalendarEvent")) { return getDirectInvocationHandler(CalendarEvent.class);} 
if(jsonType.equals("LockExecutorRequest")) { return getDirectInvocationHandler(LockExecutorRequest.class);} 
// NewsContentRequest (253rd) comes before NewsContent (384th). As with CalendarEventDetail, the
// longer literal does not catch the shorter name.
if(jsonType.equals("NewsContentRequest")) { return getDirectInvocationHandler(NewsContentRequest.class);} 
if(jsonType.equals("EditVersionRequestMessage")) { return getDirectInvocationHandler(EditVersionRequestMessage.class);} 
if(jsonType.equals("CalendarCacheStateRequestMessage")) { return getDirectInvocationHandler(CalendarCacheStateRequestMessage.class);} 
if(jsonType.equals("RestStats")) { return getDirectInvocationHandler(RestStats.class);} 
// ApiOnlineMessage (257th), ExecutorOnlineMessage (286th) and CustodianOnlineMessage (457th) share
// the OnlineMessage ending but resolve to three separate classes.
if(jsonType.equals("ApiOnlineMessage")) { return getDirectInvocationHandler(ApiOnlineMessage.class);} 
if(jsonType.equals("CalendarWrittenMessage")) { return getDirectInvocationHandler(CalendarWrittenMessage.class);} 
if(jsonType.equals("HdeDeactivateCfgInstrumentsResponseMessage")) { return getDirectInvocationHandler(HdeDeactivateCfgInstrumentsResponseMessage.class);} 
if(jsonType.equals("DeleteCommunityAccountLinkResponseMessage")) { return getDirectInvocationHandler(DeleteCommunityAccountLinkResponseMessage.class);} 
if(jsonType.equals("DFSentimentIndexRequestMessage")) { return getDirectInvocationHandler(DFSentimentIndexRequestMessage.class);} 
if(jsonType.equals("HdeActivateDfwInstrumentsResponseMessage")) { return getDirectInvocationHandler(HdeActivateDfwInstrumentsResponseMessage.class);} 
if(jsonType.equals("DeleteKeyUsedByUserResponseMessage")) { return getDirectInvocationHandler(DeleteKeyUsedByUserResponseMessage.class);} 
// Source (264th) is one of the shortest literals. Only the exact six-character string matches;
// NewsSource or SourceMessage would fail every test.
if(jsonType.equals("Source")) { return getDirectInvocationHandler(Source.class);} 
if(jsonType.equals("LoadCommunityUserRequestMessage")) { return getDirectInvocationHandler(LoadCommunityUserRequestMessage.class);} 
// JssErrorResponseMessage (266th), DfsErrorResponseMessage (108th),
// DetailedDfsErrorResponseMessage (342nd), ExtApiErrorResponse (443rd),
// StrategyRunErrorResponseMessage (338th) and StrategyLiveParametersErrorResponseMessage (196th)
// are separate error literals. A generic ErrorResponse name matches none of them.
if(jsonType.equals("JssErrorResponseMessage")) { return getDirectInvocationHandler(JssErrorResponseMessage.class);} 
if(jsonType.equals("ClosePositionMessage")) { return getDirectInvocationHandler(ClosePositionMessage.class);} 
if(jsonType.equals("MoveFileHeaderRequestMessage")) { return getDirectInvocationHandler(MoveFileHeaderRequestMessage.class);} 
if(jsonType.equals("ModifyPendingResponseMessage")) { return getDirectInvocationHandler(ModifyPendingResponseMessage.class);} 
if(jsonType.equals("CancelPendingRequestMessage")) { return getDirectInvocationHandler(CancelPendingRequestMessage.class);} 
// SymbolChangeCorporateActionMessage (271st) and AfSymbolChangeWrittenMessage (429th) both contain
// SymbolChange. The Af...Written literals (Split 33rd, StockDividend 180th, Delist 327th) form
// their own group, separate from the CorporateAction ones.
if(jsonType.equals("SymbolChangeCorporateActionMessage")) { return getDirectInvocationHandler(SymbolChangeCorporateActionMessage.class);} 
if(jsonType.equals("StrategyStopResponseMessage")) { return getDirectInvocationHandler(StrategyStopResponseMessage.class);} 
if(jsonType.equals("EditKeyResponseMessage")) { return getDirectInvocationHandler(EditKeyResponseMessage.class);} 
if(jsonType.equals("DisclaimerDetailsFilterResponseMessage")) { return getDirectInvocationHandler(DisclaimerDetailsFilterResponseMessage.class);} 
if(jsonType.equals("EditFolderRequestMessage")) { return getDirectInvocationHandler(EditFolderRequestMessage.class);} 
// CandleDataMessage (276th), CandleWrittenMessage (155th), CandleHistoryGroupMessage (303rd),
// CandleSubscribeRequestMessage (287th), DFCandleMessage (452nd) and DFCandleGroupMessage (440th)
// all involve Candle. Each is an exact literal of its own.
if(jsonType.equals("CandleDataMessage")) { return getDirectInvocationHandler(CandleDataMessage.class);} 
if(jsonType.equals("SubmitMassCloseRequest")) { return getDirectInvocationHandler(SubmitMassCloseRequest.class);} 
if(jsonType.equals("Hde4EyesSubmittedTaskRejectedMessage")) { return getDirectInvocationHandler(Hde4EyesSubmittedTaskRejectedMessage.class);} 
if(jsonType.equals("ExtApiLogoutMessage")) { return getDirectInvocationHandler(ExtApiLogoutMessage.class);} 
if(jsonType.equals("ExtApiNotificationMessage")) { return getDirectInvocationHandler(ExtApiNotificationMessage.class);} 
if(jsonType.equals("DjDocumentMessage")) { return getDirectInvocationHandler(DjDocumentMessage.class);} 
if(jsonType.equals("JSSGetStoredStrategyResponseMessage")) { return getDirectInvocationHandler(JSSGetStoredStrategyResponseMessage.class);} 
// QuoteUnsubscribeRequestMessage is the 283rd test, with a lower-case s in Unsubscribe. This is
// the opposite of the ExtApi and Custodian unsubscribe literals, so the casing cannot be assumed
// from neighbouring names.
if(jsonType.equals("QuoteUnsubscribeRequestMessage")) { return getDirectInvocationHandler(QuoteUnsubscribeRequestMessage.class);} 
if(jsonType.equals("CreatePendingResponseMessage")) { return getDirectInvocationHandler(CreatePendingResponseMessage.class);} 
if(jsonType.equals("PersonalNotificationMessage")) { return getDirectInvocationHandler(PersonalNotificationMessage.class);} 
// ExecutorOnlineMessage (286th) is one of several Executor literals, alongside ExecutorInfoMessage
// (331st), ExecutorOrderMessage (383rd), ExecutorTradeMessage (105th) and ExecutorAccountsMessage
// (64th). Each resolves to its own class.
if(jsonType.equals("ExecutorOnlineMessage")) { return getDirectInvocationHandler(ExecutorOnlineMessage.class);} 
if(jsonType.equals("CandleSubscribeRequestMessage")) { return getDirectInvocationHandler(CandleSubscribeRequestMessage.class);} 
if(jsonType.equals("HdeGetActiveCfgInstrumentsResponseMessage")) { return getDirectInvocationHandler(HdeGetActiveCfgInstrumentsResponseMessage.class);} 
if(jsonType.equals("StrategyStopRequestMessage")) { return getDirectInvocationHandler(StrategyStopRequestMessage.class);} 
if(jsonType.equals("LoadVersionByIdResponseMessage")) { return getDirectInvocationHandler(LoadVersionByIdResponseMessage.class);} 
if(jsonType.equals("SubmitOfferRequest")) { return getDirectInvocationHandler(SubmitOfferRequest.class);} 
if(jsonType.equals("SettlementInfo")) { return getDirectInvocationHandler(SettlementInfo.class);} 
// BiOrderMessage (293rd), BiOrderCloseRequest (75th), BiOrderStatusRequest (219th) and
// BiOrderSLTPRequest (221st) share the BiOrder prefix. A bare BiOrder name matches none of them
// and returns null.
if(jsonType.equals("BiOrderMessage")) { return getDirectInvocationHandler(BiOrderMessage.class);} 
if(jsonType.equals("ConfirmFullCloseRequestMessage")) { return getDirectInvocationHandler(ConfirmFullCloseRequestMessage.class);} 
if(jsonType.equals("RewriteVersionContentChunkedRequestMessage")) { return getDirectInvocationHandler(RewriteVersionContentChunkedRequestMessage.class);} 
if(jsonType.equals("StrategiesListResponseMessage")) { return getDirectInvocationHandler(StrategiesListResponseMessage.class);} 
if(jsonType.equals("DFSentimentIndexBarResponseMessage")) { return getDirectInvocationHandler(DFSentimentIndexBarResponseMessage.class);} 
if(jsonType.equals("InstrumentTradingBreak")) { return getDirectInvocationHandler(InstrumentTradingBreak.class);} 
// RestRequest is tested 299th, after RestResponse (208th) and RestStats (256th). Request and
// response need not be next to each other, since each branch stands alone.
if(jsonType.equals("RestRequest")) { return getDirectInvocationHandler(RestRequest.class);} 
if(jsonType.equals("OrderSyncMessage")) { return getDirectInvocationHandler(OrderSyncMessage.class);} 
// QuitResponseMessage is tested 301st and QuitRequestMessage 427th. The response resolves first,
// which has no effect on the result.
if(jsonType.equals("QuitResponseMessage")) { return getDirectInvocationHandler(QuitResponseMessage.class);} 
if(jsonType.equals("DeleteKeyUsedByUserRequestMessage")) { return getDirectInvocationHandler(DeleteKeyUsedByUserRequestMessage.class);} 
if(jsonType.equals("CandleHistoryGroupMessage")) { return getDirectInvocationHandler(CandleHistoryGroupMessage.class);} 
// AbstractStorageChunkedContentResponseMessage (304th) has the same prefix as the chunked request
// literal at 135th. Request versus Response near the end of the name decides between them.
if(jsonType.equals("AbstractStorageChunkedContentResponseMessage")) { return getDirectInvocationHandler(AbstractStorageChunkedContentResponseMessage.class);} 
if(jsonType.equals("DeleteFolderResponseMessage")) { return getDirectInvocationHandler(DeleteFolderResponseMessage.class);} 
if(jsonType.equals("LastTickRequestMessage")) { return getDirectInvocationHandler(LastTickRequestMessage.class);} 
if(jsonType.equals("ExtApiPositionResponse")) { return getDirectInvocationHandler(ExtApiPositionResponse.class);} 
if(jsonType.equals("StrategyRunResponseMessage")) { return getDirectInvocationHandler(StrategyRunResponseMessage.class);} 
if(jsonType.equals("ExtApiFeedSubscribeTopBookRequest")) { return getDirectInvocationHandler(ExtApiFeedSubscribeTopBookRequest.class);} 
if(jsonType.equals("NewsSubscribeRequest")) { return getDirectInvocationHandler(NewsSubscribeRequest.class);} 
if(jsonType.equals("HdeGetActiveDfwInstrumentsRequestMessage")) { return getDirectInvocationHandler(HdeGetActiveDfwInstrumentsRequestMessage.class);} 
// OrderResponse (312th) and OrderRequest (394th) are short literals that do not match longer names
// such as OrderMessage, because equals compares full length.
if(jsonType.equals("OrderResponse")) { return getDirectInvocationHandler(OrderResponse.class);} 
if(jsonType.equals("UserControlMessage")) { return getDirectInvocationHandler(UserControlMessage.class);} 
// Disclaimer resolves on the 314th test. The 313 earlier branches include several
// Disclaimer-prefixed literals, and none of them matches the bare word.
if(jsonType.equals("Disclaimer")) { return getDirectInvocationHandler(Disclaimer.class);} 
if(jsonType.equals("Mt4AddInstrumentsMessage")) { return getDirectInvocationHandler(Mt4AddInstrumentsMessage.class);} 
if(jsonType.equals("TradingActionResponseMessage")) { return getDirectInvocationHandler(TradingActionResponseMessage.class);} 
if(jsonType.equals("DisclaimerAcceptRequestMessage")) { return getDirectInvocationHandler(DisclaimerAcceptRequestMessage.class);} 
if(jsonType.equals("ExtApiAvailableInstrumentsRequestMessage")) { return getDirectInvocationHandler(ExtApiAvailableInstrumentsRequestMessage.class);} 
if(jsonType.equals("HdeActivateApiInstrumentsResponseMessage")) { return getDirectInvocationHandler(HdeActivateApiInstrumentsResponseMessage.class);} 
// StorageFolder (320th), StorageUser (4th), StorageFileVersion (84th), StorageSchema (375th),
// StorageFileHeader (393rd) and StorageKey (456th) are all Storage literals. Each requires its
// complete name.
if(jsonType.equals("StorageFolder")) { return getDirectInvocationHandler(StorageFolder.class);} 
if(jsonType.equals("TextNews")) { return getDirectInvocationHandler(TextNews.class);} 
if(jsonType.equals("CancelOrderChainMessage")) { return getDirectInvocationHandler(CancelOrderChainMessage.class);} 
if(jsonType.equals("LoadVersionsRequestMessage")) { return getDirectInvocationHandler(LoadVersionsRequestMessage.class);} 
if(jsonType.equals("EmailMessage")) { return getDirectInvocationHandler(EmailMessage.class);} 
// MergePositionsMessage (325th), SubmitMergePositionsRequest (232nd) and
// ExtApiMergePositionsResponse (228th) contain MergePositions under different prefixes and
// endings. MergeData (334th) is separate again.
if(jsonType.equals("MergePositionsMessage")) { return getDirectInvocationHandler(MergePositionsMessage.class);} 
if(jsonType.equals("NestedCollectionsMessage")) { return getDirectInvocationHandler(NestedCollectionsMessage.class);} 
if(jsonType.equals("AfDelistWrittenMessage")) { return getDirectInvocationHandler(AfDelistWrittenMessage.class);} 
if(jsonType.equals("HdeActivateCfgInstrumentsRequestMessage")) { return getDirectInvocationHandler(HdeActivateCfgInstrumentsRequestMessage.class);} 
if(jsonType.equals("Hde4EyesSubmittedTaskExecutionFinishedMessage")) { return getDirectInvocationHandler(Hde4EyesSubmittedTaskExecutionFinishedMessage.class);} 
if(jsonType.equals("BiAccountBonusInfo")) { return getDirectInvocationHandler(BiAccountBonusInfo.class);} 
if(jsonType.equals("ExecutorInfoMessage")) { return getDirectInvocationHandler(ExecutorInfoMessage.class);} 
if(jsonType.equals("OrderGroupHistData")) { return getDirectInvocationHandler(OrderGroupHistData.class);} 
if(jsonType.equals("DFHistoryChangeSubscribeResponseMessage")) { return getDirectInvocationHandler(DFHistoryChangeSubscribeResponseMessage.class);} 
// MergeData is the 334th test. Its shared Merge prefix with MergePositionsMessage has no effect,
// because only the full string counts.
if(jsonType.equals("MergeData")) { return getDirectInvocationHandler(MergeData.class);} 
if(jsonType.equals("TickCacheDataRequestMessage")) { return getDirectInvocationHandler(TickCacheDataRequestMessage.class);} 
// NotificationMessage (336th) is the ending of PushNotificationMessage (128th),
// PersonalNotificationMessage (285th) and ExtApiNotificationMessage (280th). Each prefix leads to
// a different class.
if(jsonType.equals("NotificationMessage")) { return getDirectInvocationHandler(NotificationMessage.class);} 
if(jsonType.equals("DFWStateChangeMessage")) { return getDirectInvocationHandler(DFWStateChangeMessage.class);} 
if(jsonType.equals("StrategyRunErrorResponseMessage")) { return getDirectInvocationHandler(StrategyRunErrorResponseMessage.class);} 
if(jsonType.equals("OrderGroupHistRequestMessage")) { return getDirectInvocationHandler(OrderGroupHistRequestMessage.class);} 
if(jsonType.equals("LoadVersionsResponseMessage")) { return getDirectInvocationHandler(LoadVersionsResponseMessage.class);} 
if(jsonType.equals("FeedCommission")) { return getDirectInvocationHandler(FeedCommission.class);} 
if(jsonType.equals("DetailedDfsErrorResponseMessage")) { return getDirectInvocationHandler(DetailedDfsErrorResponseMessage.class);} 
if(jsonType.equals("DbWriteMessage")) { return getDirectInvocationHandler(DbWriteMessage.class);} 
// CorporateActionMessage resolves on the 344th test, after all its prefixed siblings. None of them
// catches the plain name, because each checks the full string.
if(jsonType.equals("CorporateActionMessage")) { return getDirectInvocationHandler(CorporateActionMessage.class);} 
if(jsonType.equals("FundRatioChangeGroupMessage")) { return getDirectInvocationHandler(FundRatioChangeGroupMessage.class);} 
// SequenceRange (346th) is a two-word literal with no Message ending. Like every branch, it needs
// no particular naming pattern, only an exact match.
if(jsonType.equals("SequenceRange")) { return getDirectInvocationHandler(SequenceRange.class);} 
if(jsonType.equals("FundRatioChangeMessage")) { return getDirectInvocationHandler(FundRatioChangeMessage.class);} 
if(jsonType.equals("LoadKeyedFilesRequestMessage")) { return getDirectInvocationHandler(LoadKeyedFilesRequestMessage.class);} 
if(jsonType.equals("DisclaimerDetailsRequestMessage")) { return getDirectInvocationHandler(DisclaimerDetailsRequestMessage.class);} 
if(jsonType.equals("DFSentimentIndexGroupRequestMessage")) { return getDirectInvocationHandler(DFSentimentIndexGroupRequestMessage.class);} 
if(jsonType.equals("SubmitModifyTakeProfitRequest")) { return getDirectInvocationHandler(SubmitModifyTakeProfitRequest.class);} 
if(jsonType.equals("NextSettlementDateMessage")) { return getDirectInvocationHandler(NextSettlementDateMessage.class);} 
// EndDataResponseMessage (353rd) and NoDataResponseMessage (357th) sit close together.
// DataResponseMessage, much earlier, does not match either, despite being their common ending.
if(jsonType.equals("EndDataResponseMessage")) { return getDirectInvocationHandler(EndDataResponseMessage.class);} 
if(jsonType.equals("SubmitConditionalOrderRequest")) { return getDirectInvocationHandler(SubmitConditionalOrderRequest.class);} 
if(jsonType.equals("DeltaMessage")) { return getDirectInvocationHandler(DeltaMessage.class);} 
if(jsonType.equals("StockInstrument")) { return getDirectInvocationHandler(StockInstrument.class);} 
if(jsonType.equals("NoDataResponseMessage")) { return getDirectInvocationHandler(NoDataResponseMessage.class);} 
// OrderMessageExt (358th) is tested before OrderMessage (407th). The extra Ext keeps them apart; a
// name OrderMessage fails here and continues down to its own branch.
if(jsonType.equals("OrderMessageExt")) { return getDirectInvocationHandler(OrderMessageExt.class);} 
if(jsonType.equals("TradeMessage")) { return getDirectInvocationHandler(TradeMessage.class);} 
// SplitMessage resolves on the 360th test. The earlier SplitGroupMessage and ApiSplitMessage
// branches do not catch it, because each compares the full string.
if(jsonType.equals("SplitMessage")) { return getDirectInvocationHandler(SplitMessage.class);} 
if(jsonType.equals("Mt4InstrumentMessage")) { return getDirectInvocationHandler(Mt4InstrumentMessage.class);} 
if(jsonType.equals("ListLevelRequestMessage")) { return getDirectInvocationHandler(ListLevelRequestMessage.class);} 
if(jsonType.equals("CalendarCacheDataRequestMessage")) { return getDirectInvocationHandler(CalendarCacheDataRequestMessage.class);} 
if(jsonType.equals("DFWInitResponseMessage")) { return getDirectInvocationHandler(DFWInitResponseMessage.class);} 
if(jsonType.equals("DownloadVersionMetadataChunkedResponseMessage")) { return getDirectInvocationHandler(DownloadVersionMetadataChunkedResponseMessage.class);} 
if(jsonType.equals("Hde4EyesSubmittedTaskDeletedMessage")) { return getDirectInvocationHandler(Hde4EyesSubmittedTaskDeletedMessage.class);} 
// CustodianClusterServiceDiscoveryRequest (367th) and CustodianClusterServiceDiscoveryResponse
// (78th) are named without a Message ending. Appending Message to either makes the lookup fail.
if(jsonType.equals("CustodianClusterServiceDiscoveryRequest")) { return getDirectInvocationHandler(CustodianClusterServiceDiscoveryRequest.class);} 
if(jsonType.equals("MarketInfo")) { return getDirectInvocationHandler(MarketInfo.class);} 
if(jsonType.equals("PositionDataRequestMessage")) { return getDirectInvocationHandler(PositionDataRequestMessage.class);} 
if(jsonType.equals("DisclaimerLanguage")) { return getDirectInvocationHandler(DisclaimerLanguage.class);} 
if(jsonType.equals("NewsCommandMessage")) { return getDirectInvocationHandler(NewsCommandMessage.class);} 
if(jsonType.equals("JSSStoreStrategyMessage")) { return getDirectInvocationHandler(JSSStoreStrategyMessage.class);} 
if(jsonType.equals("CommunityAccountLink")) { return getDirectInvocationHandler(CommunityAccountLink.class);} 
// DFWInitRequestMessage (374th) and InitRequestMessage (413th) differ by the DFW prefix, and
// SubmitInitRequest (455th) is a third Init literal. Only exact names select among them.
if(jsonType.equals("DFWInitRequestMessage")) { return getDirectInvocationHandler(DFWInitRequestMessage.class);} 
if(jsonType.equals("StorageSchema")) { return getDirectInvocationHandler(StorageSchema.class);} 
// MoneyMessage (376th) is short and generic. It does not match MoneyConvertionInfo or any other
// Money-prefixed name.
if(jsonType.equals("MoneyMessage")) { return getDirectInvocationHandler(MoneyMessage.class);} 
if(jsonType.equals("CreateFolderResponseMessage")) { return getDirectInvocationHandler(CreateFolderResponseMessage.class);} 
if(jsonType.equals("AccountsRefreshAfterStockSplit")) { return getDirectInvocationHandler(AccountsRefreshAfterStockSplit.class);} 
if(jsonType.equals("MarketSignalMatchedMessage")) { return getDirectInvocationHandler(MarketSignalMatchedMessage.class);} 
if(jsonType.equals("LoadVersionByIdRequestMessage")) { return getDirectInvocationHandler(LoadVersionByIdRequestMessage.class);} 
if(jsonType.equals("DownloadVersionMetadataChunkedRequestMessage")) { return getDirectInvocationHandler(DownloadVersionMetadataChunkedRequestMessage.class);} 
if(jsonType.equals("PNLInfoMessage")) { return getDirectInvocationHandler(PNLInfoMessage.class);} 
if(jsonType.equals("ExecutorOrderMessage")) { return getDirectInvocationHandler(ExecutorOrderMessage.class);} 
// NewsContent resolves on the 384th test. NewsContentRequest was tried at 253rd and rejected for
// this name, because the lengths differ.
if(jsonType.equals("NewsContent")) { return getDirectInvocationHandler(NewsContent.class);} 
if(jsonType.equals("ListLevelResponseMessage")) { return getDirectInvocationHandler(ListLevelResponseMessage.class);} 
if(jsonType.equals("PackedAccountInfoMessage")) { return getDirectInvocationHandler(PackedAccountInfoMessage.class);} 
if(jsonType.equals("Hde4EyesSubmitNewTaskToSupervisorMessage")) { return getDirectInvocationHandler(Hde4EyesSubmitNewTaskToSupervisorMessage.class);} 
if(jsonType.equals("FxNewsFilter")) { return getDirectInvocationHandler(FxNewsFilter.class);} 
if(jsonType.equals("TradePatternMatchedMessage")) { return getDirectInvocationHandler(TradePatternMatchedMessage.class);} 
// ApiSplitGroupMessage (390th) comes last of the four split literals. Its Api prefix and Group
// word must both be present for this branch to match.
if(jsonType.equals("ApiSplitGroupMessage")) { return getDirectInvocationHandler(ApiSplitGroupMessage.class);} 
if(jsonType.equals("JStoreObjectExistenceCheckResponseMessage")) { return getDirectInvocationHandler(JStoreObjectExistenceCheckResponseMessage.class);} 
if(jsonType.equals("EditFolderResponseMessage")) { return getDirectInvocationHandler(EditFolderResponseMessage.class);} 
if(jsonType.equals("StorageFileHeader")) { return getDirectInvocationHandler(StorageFileHeader.class);} 
if(jsonType.equals("OrderRequest")) { return getDirectInvocationHandler(OrderRequest.class);} 
// ProtocolMessagePack (395th), JssMessagePack (55th), AccountInfoMessagePack (44th) and
// ExtendedJssMessagePack (176th) all end in MessagePack. Each prefix leads to its own class.
if(jsonType.equals("ProtocolMessagePack")) { return getDirectInvocationHandler(ProtocolMessagePack.class);} 
if(jsonType.equals("LoadSchemasRequestMessage")) { return getDirectInvocationHandler(LoadSchemasRequestMessage.class);} 
if(jsonType.equals("HdeProviderMessage")) { return getDirectInvocationHandler(HdeProviderMessage.class);} 
if(jsonType.equals("CreateCommunityAccountLinkRequestMessage")) { return getDirectInvocationHandler(CreateCommunityAccountLinkRequestMessage.class);} 
if(jsonType.equals("AccountIdsAfterSettlementMessage")) { return getDirectInvocationHandler(AccountIdsAfterSettlementMessage.class);} 
if(jsonType.equals("HdeAddInstrumentsMessage")) { return getDirectInvocationHandler(HdeAddInstrumentsMessage.class);} 
if(jsonType.equals("RASInfoMessage")) { return getDirectInvocationHandler(RASInfoMessage.class);} 
if(jsonType.equals("UploadVersionMetadataChunkedResponseMessage")) { return getDirectInvocationHandler(UploadVersionMetadataChunkedResponseMessage.class);} 
if(jsonType.equals("ExecutorState")) { return getDirectInvocationHandler(ExecutorState.class);} 
// FileContentType (404th) has no Message ending, and its neighbour ExecutorState (403rd) has none
// either. The pattern of a name plays no part in matching.
if(jsonType.equals("FileContentType")) { return getDirectInvocationHandler(FileContentType.class);} 
if(jsonType.equals("RequestParam")) { return getDirectInvocationHandler(RequestParam.class);} 
if(jsonType.equals("StrategyUpdateResponseMessage")) { return getDirectInvocationHandler(StrategyUpdateResponseMessage.class);} 
// Worked example: OrderMessage makes 406 failed comparisons, including the rejection of
// OrderMessageExt at 358th, and matches here on the 407th. Its table entry in getJsonTypes is
// likewise the 407th put.
if(jsonType.equals("OrderMessage")) { return getDirectInvocationHandler(OrderMessage.class);} 
if(jsonType.equals("StrategyUpdateRequestMessage")) { return getDirectInvocationHandler(StrategyUpdateRequestMessage.class);} 
if(jsonType.equals("ManualWeekendMode")) { return getDirectInvocationHandler(ManualWeekendMode.class);} 
// AccountInfoMessage matches on the 410th test, after its Init and Pack variants have been tried;
// AccountInfoMessageLoad comes later at 418th. None of the variants catches this name, because
// each compares full length.
if(jsonType.equals("AccountInfoMessage")) { return getDirectInvocationHandler(AccountInfoMessage.class);} 
if(jsonType.equals("StrategyRunChunkRequestMessage")) { return getDirectInvocationHandler(StrategyRunChunkRequestMessage.class);} 
if(jsonType.equals("HdeInstrumentMessage")) { return getDirectInvocationHandler(HdeInstrumentMessage.class);} 
// InitRequestMessage is the 413th test. It is the ending of DFWInitRequestMessage, which was tried
// at 374th and did not match this shorter name.
if(jsonType.equals("InitRequestMessage")) { return getDirectInvocationHandler(InitRequestMessage.class);} 
// AbstractDFSMessage (414th) uses DFS in capitals, unlike the Dfs in the error-response literals.
// A name AbstractDfsMessage returns null.
if(jsonType.equals("AbstractDFSMessage")) { return getDirectInvocationHandler(AbstractDFSMessage.class);} 
if(jsonType.equals("CreateKeyResponseMessage")) { return getDirectInvocationHandler(CreateKeyResponseMessage.class);} 
if(jsonType.equals("InstrumentInfo")) { return getDirectInvocationHandler(InstrumentInfo.class);} 
if(jsonType.equals("JStoreObjectExistenceCheckRequestMessage")) { return getDirectInvocationHandler(JStoreObjectExistenceCheckRequestMessage.class);} 
if(jsonType.equals("AccountInfoMessageLoad")) { return getDirectInvocationHandler(AccountInfoMessageLoad.class);} 
if(jsonType.equals("JSSLoadFileRequestMessage")) { return getDirectInvocationHandler(JSSLoadFileRequestMessage.class);} 
if(jsonType.equals("ExecuteMarketOpenRequestMessage")) { return getDirectInvocationHandler(ExecuteMarketOpenRequestMessage.class);} 
if(jsonType.equals("HedgeModeChangedMessage")) { return getDirectInvocationHandler(HedgeModeChangedMessage.class);} 
if(jsonType.equals("DbProcedurePost")) { return getDirectInvocationHandler(DbProcedurePost.class);} 
if(jsonType.equals("ManyUsersWarningMessage")) { return getDirectInvocationHandler(ManyUsersWarningMessage.class);} 
if(jsonType.equals("AccountInfoRequest")) { return getDirectInvocationHandler(AccountInfoRequest.class);} 
if(jsonType.equals("MarketResponseMessage")) { return getDirectInvocationHandler(MarketResponseMessage.class);} 
if(jsonType.equals("DFHistoryChangeSubscribeRequestMessage")) { return getDirectInvocationHandler(DFHistoryChangeSubscribeRequestMessage.class);} 
// QuitRequestMessage is tested 427th, well after QuitResponseMessage. A quit request therefore
// costs 427 comparisons on every lookup.
if(jsonType.equals("QuitRequestMessage")) { return getDirectInvocationHandler(QuitRequestMessage.class);} 
if(jsonType.equals("StrategyParameter")) { return getDirectInvocationHandler(StrategyParameter.class);} 
if(jsonType.equals("AfSymbolChangeWrittenMessage")) { return getDirectInvocationHandler(AfSymbolChangeWrittenMessage.class);} 
if(jsonType.equals("JStoreSpaceInfoRequestMessage")) { return getDirectInvocationHandler(JStoreSpaceInfoRequestMessage.class);} 
if(jsonType.equals("HdeUpdateProvidersMessage")) { return getDirectInvocationHandler(HdeUpdateProvidersMessage.class);} 
if(jsonType.equals("DFWCandleFilterMessage")) { return getDirectInvocationHandler(DFWCandleFilterMessage.class);} 
if(jsonType.equals("DFSentimentIndexResponseMessage")) { return getDirectInvocationHandler(DFSentimentIndexResponseMessage.class);} 
if(jsonType.equals("FeedHistoryRequestMessage")) { return getDirectInvocationHandler(FeedHistoryRequestMessage.class);} 
if(jsonType.equals("LoadKeysRequestMessage")) { return getDirectInvocationHandler(LoadKeysRequestMessage.class);} 
if(jsonType.equals("UpdateProxiesMessage")) { return getDirectInvocationHandler(UpdateProxiesMessage.class);} 
if(jsonType.equals("LoadFolderByIdResponseMessage")) { return getDirectInvocationHandler(LoadFolderByIdResponseMessage.class);} 
// AQMessage (438th) is one of the shortest literals, and it must match in full with both capitals.
if(jsonType.equals("AQMessage")) { return getDirectInvocationHandler(AQMessage.class);} 
if(jsonType.equals("MarketSignalData")) { return getDirectInvocationHandler(MarketSignalData.class);} 
// DFCandleGroupMessage (440th) comes before DFCandleMessage (452nd). The longer name does not
// match the shorter one, so DFCandleMessage still reaches its own branch.
if(jsonType.equals("DFCandleGroupMessage")) { return getDirectInvocationHandler(DFCandleGroupMessage.class);} 
if(jsonType.equals("DisclaimerUpdatedMessage")) { return getDirectInvocationHandler(DisclaimerUpdatedMessage.class);} 
if(jsonType.equals("TickCacheStateResponseMessage")) { return getDirectInvocationHandler(TickCacheStateResponseMessage.class);} 
if(jsonType.equals("ExtApiErrorResponse")) { return getDirectInvocationHandler(ExtApiErrorResponse.class);} 
// OrderGroupMessage is the 444th test. A message with this name makes 443 failed comparisons
// first, including OrderGroupData, OrderGroupHistData and OrderGroupHistMergeData.
if(jsonType.equals("OrderGroupMessage")) { return getDirectInvocationHandler(OrderGroupMessage.class);} 
if(jsonType.equals("RememberedDeviceDeletedMessage")) { return getDirectInvocationHandler(RememberedDeviceDeletedMessage.class);} 
if(jsonType.equals("DFHistoryStartRequestMessage")) { return getDirectInvocationHandler(DFHistoryStartRequestMessage.class);} 
if(jsonType.equals("SubmitBidRequest")) { return getDirectInvocationHandler(SubmitBidRequest.class);} 
// AbstractStorageResponseMessage (448th) is the last AbstractStorage literal in the chain. Its
// request counterpart was reached at 43rd.
if(jsonType.equals("AbstractStorageResponseMessage")) { return getDirectInvocationHandler(AbstractStorageResponseMessage.class);} 
if(jsonType.equals("NewsStoryMessage")) { return getDirectInvocationHandler(NewsStoryMessage.class);} 
if(jsonType.equals("ExecuteCloseRequestMessage")) { return getDirectInvocationHandler(ExecuteCloseRequestMessage.class);} 
// ExtendedJssMessage matches on the 451st test. ExtendedJssMessagePack, tried at 176th, was
// rejected for this name because its length differs.
if(jsonType.equals("ExtendedJssMessage")) { return getDirectInvocationHandler(ExtendedJssMessage.class);} 
if(jsonType.equals("DFCandleMessage")) { return getDirectInvocationHandler(DFCandleMessage.class);} 
if(jsonType.equals("ExtApiCurrencyOfferResponse")) { return getDirectInvocationHandler(ExtApiCurrencyOfferResponse.class);} 
if(jsonType.equals("ConfirmMarketOpenRequestMessage")) { return getDirectInvocationHandler(ConfirmMarketOpenRequestMessage.class);} 
if(jsonType.equals("SubmitInitRequest")) { return getDirectInvocationHandler(SubmitInitRequest.class);} 
if(jsonType.equals("StorageKey")) { return getDirectInvocationHandler(StorageKey.class);} 
// CustodianOnlineMessage (457th) is near the end of the chain. A lookup for it makes 456 failed
// comparisons first, nearly the full cost of an unknown name.
if(jsonType.equals("CustodianOnlineMessage")) { return getDirectInvocationHandler(CustodianOnlineMessage.class);} 
if(jsonType.equals("FeedFrequencyChangeResponseMessage")) { return getDirectInvocationHandler(FeedFrequencyChangeResponseMessage.class);} 
if(jsonType.equals("HdeDeactivateApiInstrumentsRequestMessage")) { return getDirectInvocationHandler(HdeDeactivateApiInstrumentsRequestMessage.class);} 
// Last branch, the 460th comparison. It is the most costly successful lookup, equal to the full
// cost paid by a name that matches nothing.
if(jsonType.equals("SubmitConditionalPositionCloseRequest")) { return getDirectInvocationHandler(SubmitConditionalPositionCloseRequest.class);} 
		// Reached only after all 460 literals fail, which covers any name with different letter
		// case, extra whitespace or a class not listed here. Callers get null rather than an
		// exception and need to handle that value.
		return null;
	}

    /**
     * Builds the class-to-name table from scratch on every call: a new HashMap is created and
     * filled by 460 puts. A caller's changes to an earlier returned map are never seen by later
     * calls. The key is the Class object, so each class can appear only once; a second put for the
     * same class would silently replace the first name. Values are not checked for uniqueness, so
     * two classes given one name could both be stored here, yet getMessageHandler can map that
     * name only to its first matching branch.
     */
    @Override
    public Map<Class, String> getJsonTypes() {
        // Created with HashMap's default capacity of 16 and load factor 0.75. Filling 460 entries
        // resizes the table each time it passes 12, 24, 48, 96, 192 and 384 entries, ending at
        // 1024 buckets. HashMap keeps no insertion order, so the order of the puts below does not
        // carry over to iteration over the result.
        Map<Class, String> classes = new HashMap<Class, String>();
        // Entry 1 of 460, paired with the first branch of getMessageHandler. The puts follow the
        // branches one for one in the same order, so entry n here matches the n-th comparison
        // there, and walking both lists side by side shows any gap.
        classes.put(CreateFileHeaderChunkedRequestMessage.class, "CreateFileHeaderChunkedRequestMessage");
        classes.put(ExecutePendingOpenResponseMessage.class, "ExecutePendingOpenResponseMessage");
        classes.put(DownloadVersionContentChunkedResponseMessage.class, "DownloadVersionContentChunkedResponseMessage");
        classes.put(StorageUser.class, "StorageUser");
        classes.put(CreatePendingRequestMessage.class, "CreatePendingRequestMessage");
        classes.put(MarketSignalMessage.class, "MarketSignalMessage");
        classes.put(ConfirmFullCloseResponseMessage.class, "ConfirmFullCloseResponseMessage");
        classes.put(SubmitAddStopLossRequest.class, "SubmitAddStopLossRequest");
        // Entry 9 pairs with the 9th branch. If the string here were changed without changing the
        // branch literal, PositionData would be named one way in this table, and getMessageHandler
        // would return null for that name.
        classes.put(PositionData.class, "PositionData");
        classes.put(DeleteVersionResponseMessage.class, "DeleteVersionResponseMessage");
        classes.put(HdeDataCopyTaskDetailsMessage.class, "HdeDataCopyTaskDetailsMessage");
        classes.put(MassCloseMessage.class, "MassCloseMessage");
        classes.put(ExecuteMarketOpenResponseMessage.class, "ExecuteMarketOpenResponseMessage");
        classes.put(CapitalRequirementsInfoMessage.class, "CapitalRequirementsInfoMessage");
        // An abstract-named class is stored like any concrete one. The map only holds the Class
        // object and its name; whether instances exist is not checked here.
        classes.put(AbstractStorageFile.class, "AbstractStorageFile");
        classes.put(InstrumentPeriodTimeWrapper.class, "InstrumentPeriodTimeWrapper");
        classes.put(UserPropertiesRequestMessage.class, "UserPropertiesRequestMessage");
        classes.put(InfoMessage.class, "InfoMessage");
        classes.put(InstrumentSubscriptionResult.class, "InstrumentSubscriptionResult");
        classes.put(QuoteSubscriptionResponseMessage.class, "QuoteSubscriptionResponseMessage");
        classes.put(JSSGetStoredStrategyRequestMessage.class, "JSSGetStoredStrategyRequestMessage");
        classes.put(MarketRequestMessage.class, "MarketRequestMessage");
        classes.put(HdeDeactivateDfwInstrumentsResponseMessage.class, "HdeDeactivateDfwInstrumentsResponseMessage");
        classes.put(SubmitAddTakeProfitRequest.class, "SubmitAddTakeProfitRequest");
        classes.put(NewsStoryDetails.class, "NewsStoryDetails");
        classes.put(QuoteUnsubscriptionResponseMessage.class, "QuoteUnsubscriptionResponseMessage");
        classes.put(ServerTimeResponseMessage.class, "ServerTimeResponseMessage");
        classes.put(Hde4EyesSubmittedTaskApprovedMessage.class, "Hde4EyesSubmittedTaskApprovedMessage");
        classes.put(LoadSchemasResponseMessage.class, "LoadSchemasResponseMessage");
        // Entry 30 keeps the upper-case RAS exactly as the 30th branch does. The string is stored
        // as given, with no change of case.
        classes.put(RASWritePackMessage.class, "RASWritePackMessage");
        classes.put(ModifyPendingRequestMessage.class, "ModifyPendingRequestMessage");
        classes.put(StrategyContentRequestMessage.class, "StrategyContentRequestMessage");
        classes.put(AfSplitWrittenMessage.class, "AfSplitWrittenMessage");
        classes.put(LoadCommunityUserResponseMessage.class, "LoadCommunityUserResponseMessage");
        classes.put(LoadFileHeaderByIdRequestMessage.class, "LoadFileHeaderByIdRequestMessage");
        classes.put(TradingActionMessage.class, "TradingActionMessage");
        classes.put(HdeDataDeleteTaskDetailsMessage.class, "HdeDataDeleteTaskDetailsMessage");
        classes.put(StrategyProcessDescriptor.class, "StrategyProcessDescriptor");
        classes.put(PriceAlertRequestMessage.class, "PriceAlertRequestMessage");
        classes.put(CancelPendingResponseMessage.class, "CancelPendingResponseMessage");
        classes.put(HdeActivateCfgInstrumentsResponseMessage.class, "HdeActivateCfgInstrumentsResponseMessage");
        classes.put(DeviceRegistrationResponseMessage.class, "DeviceRegistrationResponseMessage");
        classes.put(AbstractStorageRequestMessage.class, "AbstractStorageRequestMessage");
        classes.put(AccountInfoMessagePack.class, "AccountInfoMessagePack");
        classes.put(LoadKeyedFilesResponseMessage.class, "LoadKeyedFilesResponseMessage");
        classes.put(UserPropertiesChangeMessage.class, "UserPropertiesChangeMessage");
        classes.put(DeleteVersionMetadataRequestMessage.class, "DeleteVersionMetadataRequestMessage");
        classes.put(DataResponseMessage.class, "DataResponseMessage");
        classes.put(LoadKeyFileHeaderByKeyHashResponseMessage.class, "LoadKeyFileHeaderByKeyHashResponseMessage");
        classes.put(HdeActivateApiInstrumentsRequestMessage.class, "HdeActivateApiInstrumentsRequestMessage");
        classes.put(HdeAddProvidersMessage.class, "HdeAddProvidersMessage");
        classes.put(ExtApiFeedSubscribeFullBookRequest.class, "ExtApiFeedSubscribeFullBookRequest");
        classes.put(NewsSubscribeResponse.class, "NewsSubscribeResponse");
        // Entry 54 pairs NewsResource with the 54th branch. Both places must spell the string the
        // same way, or this class's name would get null when looked up.
        classes.put(NewsResource.class, "NewsResource");
        classes.put(JssMessagePack.class, "JssMessagePack");
        classes.put(DFHistoryStartResponseMessage.class, "DFHistoryStartResponseMessage");
        classes.put(SplitGroupMessage.class, "SplitGroupMessage");
        classes.put(ModifyOpenRequestMessage.class, "ModifyOpenRequestMessage");
        classes.put(BalanceContainerTransaction.class, "BalanceContainerTransaction");
        classes.put(SubmitModifyOrderRequest.class, "SubmitModifyOrderRequest");
        classes.put(MarketSignalRequestMessage.class, "MarketSignalRequestMessage");
        classes.put(TickWrittenMessage.class, "TickWrittenMessage");
        classes.put(JSSLoadFileResponseMessage.class, "JSSLoadFileResponseMessage");
        classes.put(ExecutorAccountsMessage.class, "ExecutorAccountsMessage");
        classes.put(CreateVersionChunkedRequestMessage.class, "CreateVersionChunkedRequestMessage");
        classes.put(DisclaimerFilter.class, "DisclaimerFilter");
        classes.put(OrderHistData.class, "OrderHistData");
        // Entry 68 stores the spelling Detailes, exactly as the 68th branch tests it. Both must
        // stay the same for this class to be found again from its name.
        classes.put(AbstractKeyDetailesRequestMessage.class, "AbstractKeyDetailesRequestMessage");
        classes.put(ExecutedCandlesBroadcastMessage.class, "ExecutedCandlesBroadcastMessage");
        classes.put(CurrencyQuoteMessage.class, "CurrencyQuoteMessage");
        classes.put(UserPropertiesResponseMessage.class, "UserPropertiesResponseMessage");
        classes.put(DeleteKeyRequestMessage.class, "DeleteKeyRequestMessage");
        classes.put(SubmitPositionCloseRequest.class, "SubmitPositionCloseRequest");
        classes.put(CustodianSubscribeMessage.class, "CustodianSubscribeMessage");
        classes.put(BiOrderCloseRequest.class, "BiOrderCloseRequest");
        classes.put(ExecuteCloseResponseMessage.class, "ExecuteCloseResponseMessage");
        // Entry 77 keeps MoneyConvertionInfo spelled as in the 77th branch and the class name, so
        // name and class stay linked in both directions.
        classes.put(MoneyConvertionInfo.class, "MoneyConvertionInfo");
        classes.put(CustodianClusterServiceDiscoveryResponse.class, "CustodianClusterServiceDiscoveryResponse");
        classes.put(IdRezMessage.class, "IdRezMessage");
        // Entry 80, the plural BioTraderAccountSettings. The singular form is a separate key at
        // entry 203, with its own Class object.
        classes.put(BioTraderAccountSettings.class, "BioTraderAccountSettings");
        classes.put(LoadFolderByIdRequestMessage.class, "LoadFolderByIdRequestMessage");
        classes.put(DownloadVersionContentChunkedRequestMessage.class, "DownloadVersionContentChunkedRequestMessage");
        classes.put(HdeDeleteInstrumentsMessage.class, "HdeDeleteInstrumentsMessage");
        classes.put(StorageFileVersion.class, "StorageFileVersion");
        classes.put(SLTPModifyMessage.class, "SLTPModifyMessage");
        classes.put(HdeGetActiveCfgInstrumentsRequestMessage.class, "HdeGetActiveCfgInstrumentsRequestMessage");
        classes.put(StrategyLiveParametersResponseMessage.class, "StrategyLiveParametersResponseMessage");
        classes.put(RewriteVersionContentChunkedResponseMessage.class, "RewriteVersionContentChunkedResponseMessage");
        classes.put(EditKeyRequestMessage.class, "EditKeyRequestMessage");
        classes.put(SubmitOrderCancelRequest.class, "SubmitOrderCancelRequest");
        classes.put(EditVersionResponseMessage.class, "EditVersionResponseMessage");
        classes.put(StrategyBroadcastMessage.class, "StrategyBroadcastMessage");
        classes.put(SubmitMarketOrderRequest.class, "SubmitMarketOrderRequest");
        classes.put(OrderGroupHistMergeData.class, "OrderGroupHistMergeData");
        classes.put(DeleteFolderRequestMessage.class, "DeleteFolderRequestMessage");
        classes.put(ConfirmPartialCloseResponseMessage.class, "ConfirmPartialCloseResponseMessage");
        classes.put(HdeTaskDetailsMessage.class, "HdeTaskDetailsMessage");
        classes.put(DeleteVersionRequestMessage.class, "DeleteVersionRequestMessage");
        classes.put(ReloadAccountCommand.class, "ReloadAccountCommand");
        classes.put(BestCurrencyMarketMessage.class, "BestCurrencyMarketMessage");
        classes.put(HdeUpdateInstrumentsMessage.class, "HdeUpdateInstrumentsMessage");
        classes.put(ServerTimeRequestMessage.class, "ServerTimeRequestMessage");
        classes.put(HdeGetActiveApiInstrumentsRequestMessage.class, "HdeGetActiveApiInstrumentsRequestMessage");
        classes.put(BloombergStockDividendExecutedMessage.class, "BloombergStockDividendExecutedMessage");
        classes.put(ExecutorTradeMessage.class, "ExecutorTradeMessage");
        classes.put(HdeDeactivateCfgInstrumentsRequestMessage.class, "HdeDeactivateCfgInstrumentsRequestMessage");
        classes.put(InProgressCandlesRequestMessage.class, "InProgressCandlesRequestMessage");
        classes.put(DfsErrorResponseMessage.class, "DfsErrorResponseMessage");
        classes.put(InstrumentSubscriptionRequestMessage.class, "InstrumentSubscriptionRequestMessage");
        classes.put(CfdAdjustmentWrittenMessage.class, "CfdAdjustmentWrittenMessage");
        // Entry 111 for SetlQuote, matching the 111th branch. The string is the class's simple
        // name, as for every entry checked in this table.
        classes.put(SetlQuote.class, "SetlQuote");
        classes.put(FeedFrequencyChangeRequestMessage.class, "FeedFrequencyChangeRequestMessage");
        classes.put(IdRezIntervalMessage.class, "IdRezIntervalMessage");
        classes.put(PushNotificationResponseMessage.class, "PushNotificationResponseMessage");
        classes.put(InProgressCandlesResponseMessage.class, "InProgressCandlesResponseMessage");
        classes.put(HdeGetActiveDfwInstrumentsResponseMessage.class, "HdeGetActiveDfwInstrumentsResponseMessage");
        classes.put(StrategyContentResponseMessage.class, "StrategyContentResponseMessage");
        classes.put(DeviceRegistrationMessage.class, "DeviceRegistrationMessage");
        classes.put(TradeReportMessage.class, "TradeReportMessage");
        classes.put(JStoreStrategyRunRequestMessage.class, "JStoreStrategyRunRequestMessage");
        // Entry 121 stores the single word Category. Because values are simple names, a second
        // class with this simple name from another package could not be given the same word
        // without the handler lookup becoming ambiguous.
        classes.put(Category.class, "Category");
        classes.put(DeleteVersionMetadataResponseMessage.class, "DeleteVersionMetadataResponseMessage");
        classes.put(DividendCorporateActionMessage.class, "DividendCorporateActionMessage");
        classes.put(SubmitModifyStopLossRequest.class, "SubmitModifyStopLossRequest");
        classes.put(AdminMessage.class, "AdminMessage");
        classes.put(Mt4AddAccountsMessage.class, "Mt4AddAccountsMessage");
        classes.put(TSSMessage.class, "TSSMessage");
        classes.put(PushNotificationMessage.class, "PushNotificationMessage");
        classes.put(LoadKeyFileHeaderByKeyHashRequestMessage.class, "LoadKeyFileHeaderByKeyHashRequestMessage");
        // Entry 130, the table half of the TickMessage example in getMessageHandler. A lookup for
        // TickMessage there and this entry here refer to the same class and string.
        classes.put(TickMessage.class, "TickMessage");
        classes.put(TickCacheDataResponseMessage.class, "TickCacheDataResponseMessage");
        classes.put(ExecutorAccountInfoMessage.class, "ExecutorAccountInfoMessage");
        classes.put(PositionBinaryResponseMessage.class, "PositionBinaryResponseMessage");
        classes.put(StocksChangedMessage.class, "StocksChangedMessage");
        classes.put(AbstractStorageChunkedContentRequestMessage.class, "AbstractStorageChunkedContentRequestMessage");
        classes.put(AccountInfoMessageInit.class, "AccountInfoMessageInit");
        classes.put(HdeGetActiveApiInstrumentsResponseMessage.class, "HdeGetActiveApiInstrumentsResponseMessage");
        classes.put(DeleteCommunityAccountLinkRequestMessage.class, "DeleteCommunityAccountLinkRequestMessage");
        classes.put(ExecutePendingOpenRequestMessage.class, "ExecutePendingOpenRequestMessage");
        classes.put(CreateFileHeaderChunkedResponseMessage.class, "CreateFileHeaderChunkedResponseMessage");
        classes.put(BioPayoutRate.class, "BioPayoutRate");
        classes.put(HdeDeactivateDfwInstrumentsRequestMessage.class, "HdeDeactivateDfwInstrumentsRequestMessage");
        classes.put(Mt4UpdateAccountsMessage.class, "Mt4UpdateAccountsMessage");
        classes.put(CreateFolderRequestMessage.class, "CreateFolderRequestMessage");
        classes.put(DeleteFileHeaderRequestMessage.class, "DeleteFileHeaderRequestMessage");
        classes.put(DisclaimerDetailsResponseMessage.class, "DisclaimerDetailsResponseMessage");
        classes.put(TickCacheStateRequestMessage.class, "TickCacheStateRequestMessage");
        classes.put(BioOrderAmountSetting.class, "BioOrderAmountSetting");
        classes.put(BioOrderDurationSetting.class, "BioOrderDurationSetting");
        classes.put(OrderModifyMessage.class, "OrderModifyMessage");
        classes.put(LoginResponseMessage.class, "LoginResponseMessage");
        classes.put(BatchCopyItemMessage.class, "BatchCopyItemMessage");
        classes.put(HdeDeactivateApiInstrumentsResponseMessage.class, "HdeDeactivateApiInstrumentsResponseMessage");
        classes.put(BatchDeleteItemMessage.class, "BatchDeleteItemMessage");
        classes.put(CandleWrittenMessage.class, "CandleWrittenMessage");
        classes.put(DelistCorporateActionMessage.class, "DelistCorporateActionMessage");
        classes.put(InstrumentSettings.class, "InstrumentSettings");
        classes.put(CalendarCacheStateResponseMessage.class, "CalendarCacheStateResponseMessage");
        classes.put(ConfirmMarketOpenResponseMessage.class, "ConfirmMarketOpenResponseMessage");
        classes.put(TaskProgressMessage.class, "TaskProgressMessage");
        classes.put(DeleteKeyResponseMessage.class, "DeleteKeyResponseMessage");
        classes.put(HdeDeleteProvidersMessage.class, "HdeDeleteProvidersMessage");
        classes.put(EditFileHeaderResponseMessage.class, "EditFileHeaderResponseMessage");
        classes.put(AccountsMonitorLoaderMessage.class, "AccountsMonitorLoaderMessage");
        classes.put(PriceAlertMatchedResponseMessage.class, "PriceAlertMatchedResponseMessage");
        classes.put(VisualForexStrategyRunRequestMessage.class, "VisualForexStrategyRunRequestMessage");
        classes.put(OrderData.class, "OrderData");
        classes.put(DynaSqlMessage.class, "DynaSqlMessage");
        classes.put(SplitCorporateActionMessage.class, "SplitCorporateActionMessage");
        // Entry 170 stores upper-case CFD, while CfdAdjustmentWrittenMessage at entry 110 stores
        // mixed-case Cfd. Each value copies its own class name exactly.
        classes.put(CFDAdjustmentMessage.class, "CFDAdjustmentMessage");
        // Entry 171. AbstractJSSMessage keeps JSS in capitals, matching the 171st branch rather
        // than the Jss spelling used elsewhere.
        classes.put(AbstractJSSMessage.class, "AbstractJSSMessage");
        classes.put(MoveFileHeaderResponseMessage.class, "MoveFileHeaderResponseMessage");
        classes.put(InstrumentSettingsRequestMessage.class, "InstrumentSettingsRequestMessage");
        classes.put(ModifyOpenResponseMessage.class, "ModifyOpenResponseMessage");
        // Wrapped over two lines only for length; the break has no effect on the key or the value.
        // Entry 175, Hde4EyesSubmittedTaskSupervisorChangedMessage, pairs with the 175th branch.
        classes.put(Hde4EyesSubmittedTaskSupervisorChangedMessage.class,
                "Hde4EyesSubmittedTaskSupervisorChangedMessage");
        classes.put(ExtendedJssMessagePack.class, "ExtendedJssMessagePack");
        // Entry 177, MessageObject. The generic name gets no special handling; it is one key and
        // one value like the rest.
        classes.put(MessageObject.class, "MessageObject");
        classes.put(ActivityMessage.class, "ActivityMessage");
        classes.put(ClientInfoMessage.class, "ClientInfoMessage");
        classes.put(AfStockDividendWrittenMessage.class, "AfStockDividendWrittenMessage");
        classes.put(ExtApiFeedUnSubscribeRequest.class, "ExtApiFeedUnSubscribeRequest");
        classes.put(QuoteSubscribeRequestMessage.class, "QuoteSubscribeRequestMessage");
        classes.put(JssAuthPropertiesMessage.class, "JssAuthPropertiesMessage");
        // Entry 185 pairs MarketChangedMessage with the 185th branch. Adding an entry between
        // existing ones is allowed by the map, but keeping the same place in both lists preserves
        // the one-for-one pairing.
        classes.put(MarketChangedMessage.class, "MarketChangedMessage");
        classes.put(OrderCancelMessage.class, "OrderCancelMessage");
        classes.put(FixSessionInfo.class, "FixSessionInfo");
        classes.put(SignalMessage.class, "SignalMessage");
        classes.put(ExtApiInstrumentStatusUpdateMessage.class, "ExtApiInstrumentStatusUpdateMessage");
        classes.put(TradePatternRequestMessage.class, "TradePatternRequestMessage");
        classes.put(InstrumentState.class, "InstrumentState");
        classes.put(CreateCommunityAccountLinkResponseMessage.class, "CreateCommunityAccountLinkResponseMessage");
        classes.put(InstrumentSubscriptionResponseMessage.class, "InstrumentSubscriptionResponseMessage");
        classes.put(LoadKeyByIdResponseMessage.class, "LoadKeyByIdResponseMessage");
        classes.put(ExtApiAvailableInstrumentsResponseMessage.class, "ExtApiAvailableInstrumentsResponseMessage");
        classes.put(ExtApiCurrencyMarketResponse.class, "ExtApiCurrencyMarketResponse");
        classes.put(StrategyLiveParametersErrorResponseMessage.class, "StrategyLiveParametersErrorResponseMessage");
        classes.put(ConfirmPartialCloseRequestMessage.class, "ConfirmPartialCloseRequestMessage");
        classes.put(Mt4AccountMessage.class, "Mt4AccountMessage");
        classes.put(BloombergIndexDividendExecutedMessage.class, "BloombergIndexDividendExecutedMessage");
        classes.put(CalendarCacheDataResponseMessage.class, "CalendarCacheDataResponseMessage");
        classes.put(CleanExpiredAccountsMessage.class, "CleanExpiredAccountsMessage");
        classes.put(StrategiesListRequestMessage.class, "StrategiesListRequestMessage");
        // Entry 203, the singular BioTraderAccountSetting. Its Class object differs from the
        // plural class at entry 80, so the two puts do not overwrite each other.
        classes.put(BioTraderAccountSetting.class, "BioTraderAccountSetting");
        classes.put(LastTickResponseMessage.class, "LastTickResponseMessage");
        classes.put(OrderGroupData.class, "OrderGroupData");
        classes.put(InstrumentSettingsGroup.class, "InstrumentSettingsGroup");
        // Entry 207 for AbstractTransaction. BalanceContainerTransaction has its own entry at 59,
        // so each class keeps its own name.
        classes.put(AbstractTransaction.class, "AbstractTransaction");
        classes.put(RestResponse.class, "RestResponse");
        classes.put(UploadVersionMetadataChunkedRequestMessage.class, "UploadVersionMetadataChunkedRequestMessage");
        classes.put(BiAccountData.class, "BiAccountData");
        classes.put(ExecutionResultMessage.class, "ExecutionResultMessage");
        classes.put(HdeActivateDfwInstrumentsRequestMessage.class, "HdeActivateDfwInstrumentsRequestMessage");
        classes.put(EditFileHeaderRequestMessage.class, "EditFileHeaderRequestMessage");
        classes.put(ExtApiAccountInfoResponse.class, "ExtApiAccountInfoResponse");
        classes.put(ExtApiFeedSubscribeResponse.class, "ExtApiFeedSubscribeResponse");
        // Entry 216 keeps Ras in mixed case, as the 216th branch tests it. Changing the casing in
        // only one place would break the lookup from name to handler.
        classes.put(RasAsyncWritable.class, "RasAsyncWritable");
        classes.put(Mt4DeleteInstrumentsMessage.class, "Mt4DeleteInstrumentsMessage");
        classes.put(TradePatternMessage.class, "TradePatternMessage");
        classes.put(BiOrderStatusRequest.class, "BiOrderStatusRequest");
        classes.put(InstrumentStatusUpdateMessage.class, "InstrumentStatusUpdateMessage");
        classes.put(BiOrderSLTPRequest.class, "BiOrderSLTPRequest");
        classes.put(BloombergSplitExecutedMessage.class, "BloombergSplitExecutedMessage");
        classes.put(ApiSessionReportMessage.class, "ApiSessionReportMessage");
        classes.put(DFHistoryChangedMessage.class, "DFHistoryChangedMessage");
        classes.put(SLTPAddMessage.class, "SLTPAddMessage");
        classes.put(InstrumentSubscriptionConfig.class, "InstrumentSubscriptionConfig");
        classes.put(LoadKeyByIdRequestMessage.class, "LoadKeyByIdRequestMessage");
        classes.put(ExtApiMergePositionsResponse.class, "ExtApiMergePositionsResponse");
        classes.put(CreateVersionChunkedResponseMessage.class, "CreateVersionChunkedResponseMessage");
        classes.put(WebinarNotificationSettingsChangeMessage.class, "WebinarNotificationSettingsChangeMessage");
        classes.put(EmailResponseMessage.class, "EmailResponseMessage");
        classes.put(SubmitMergePositionsRequest.class, "SubmitMergePositionsRequest");
        classes.put(LoadKeysResponseMessage.class, "LoadKeysResponseMessage");
        // Entry 234, CorporateActionRequest, pairs with the 234th branch. CorporateActionMessage
        // is a different class and key at entry 344.
        classes.put(CorporateActionRequest.class, "CorporateActionRequest");
        classes.put(ExtApiOrderResponse.class, "ExtApiOrderResponse");
        classes.put(CustodianUnSubscribeMessage.class, "CustodianUnSubscribeMessage");
        classes.put(StrategyStatisticsMessage.class, "StrategyStatisticsMessage");
        classes.put(JStoreSpaceInfoResponseMessage.class, "JStoreSpaceInfoResponseMessage");
        classes.put(Mt4UpdateInstrumentsMessage.class, "Mt4UpdateInstrumentsMessage");
        classes.put(StrategyStateMessage.class, "StrategyStateMessage");
        classes.put(ApiSplitMessage.class, "ApiSplitMessage");
        classes.put(CreateKeyRequestMessage.class, "CreateKeyRequestMessage");
        classes.put(DFSentimentIndexGroupResponseMessage.class, "DFSentimentIndexGroupResponseMessage");
        classes.put(StrategyLiveParametersRequestMessage.class, "StrategyLiveParametersRequestMessage");
        // Entry 245, CalendarEventDetail. CalendarEvent follows as its own key at entry 251,
        // matching the chain's order.
        classes.put(CalendarEventDetail.class, "CalendarEventDetail");
        classes.put(DisclaimerDetailsFilterRequestMessage.class, "DisclaimerDetailsFilterRequestMessage");
        classes.put(ExtApiFeedUnSubscribeResponse.class, "ExtApiFeedUnSubscribeResponse");
        classes.put(LoadFileHeaderByIdResponseMessage.class, "LoadFileHeaderByIdResponseMessage");
        classes.put(OrderGroupHistResponseMessage.class, "OrderGroupHistResponseMessage");
        classes.put(DeleteFileHeaderResponseMessage.class, "DeleteFileHeaderResponseMessage");
        classes.put(CalendarEvent.class, "CalendarEvent");
        classes.put(LockExecutorRequest.class, "LockExecutorRequest");
        classes.put(NewsContentRequest.class, "NewsContentRequest");
        classes.put(EditVersionRequestMessage.class, "EditVersionRequestMessage");
        classes.put(CalendarCacheStateRequestMessage.class, "CalendarCacheStateRequestMessage");
        classes.put(RestStats.class, "RestStats");
        classes.put(ApiOnlineMessage.class, "ApiOnlineMessage");
        classes.put(CalendarWrittenMessage.class, "CalendarWrittenMessage");
        classes.put(HdeDeactivateCfgInstrumentsResponseMessage.class, "HdeDeactivateCfgInstrumentsResponseMessage");
        classes.put(DeleteCommunityAccountLinkResponseMessage.class, "DeleteCommunityAccountLinkResponseMessage");
        classes.put(DFSentimentIndexRequestMessage.class, "DFSentimentIndexRequestMessage");
        classes.put(HdeActivateDfwInstrumentsResponseMessage.class, "HdeActivateDfwInstrumentsResponseMessage");
        classes.put(DeleteKeyUsedByUserResponseMessage.class, "DeleteKeyUsedByUserResponseMessage");
        // Entry 264 stores Source. Short names like this follow the same simple-name rule as long
        // ones.
        classes.put(Source.class, "Source");
        classes.put(LoadCommunityUserRequestMessage.class, "LoadCommunityUserRequestMessage");
        classes.put(JssErrorResponseMessage.class, "JssErrorResponseMessage");
        classes.put(ClosePositionMessage.class, "ClosePositionMessage");
        classes.put(MoveFileHeaderRequestMessage.class, "MoveFileHeaderRequestMessage");
        classes.put(ModifyPendingResponseMessage.class, "ModifyPendingResponseMessage");
        classes.put(CancelPendingRequestMessage.class, "CancelPendingRequestMessage");
        classes.put(SymbolChangeCorporateActionMessage.class, "SymbolChangeCorporateActionMessage");
        classes.put(StrategyStopResponseMessage.class, "StrategyStopResponseMessage");
        classes.put(EditKeyResponseMessage.class, "EditKeyResponseMessage");
        classes.put(DisclaimerDetailsFilterResponseMessage.class, "DisclaimerDetailsFilterResponseMessage");
        classes.put(EditFolderRequestMessage.class, "EditFolderRequestMessage");
        classes.put(CandleDataMessage.class, "CandleDataMessage");
        classes.put(SubmitMassCloseRequest.class, "SubmitMassCloseRequest");
        classes.put(Hde4EyesSubmittedTaskRejectedMessage.class, "Hde4EyesSubmittedTaskRejectedMessage");
        classes.put(ExtApiLogoutMessage.class, "ExtApiLogoutMessage");
        classes.put(ExtApiNotificationMessage.class, "ExtApiNotificationMessage");
        classes.put(DjDocumentMessage.class, "DjDocumentMessage");
        classes.put(JSSGetStoredStrategyResponseMessage.class, "JSSGetStoredStrategyResponseMessage");
        // Entry 283 keeps the lower-case s in QuoteUnsubscribeRequestMessage, unlike the capital S
        // stored for CustodianUnSubscribeMessage at entry 236.
        classes.put(QuoteUnsubscribeRequestMessage.class, "QuoteUnsubscribeRequestMessage");
        classes.put(CreatePendingResponseMessage.class, "CreatePendingResponseMessage");
        classes.put(PersonalNotificationMessage.class, "PersonalNotificationMessage");
        classes.put(ExecutorOnlineMessage.class, "ExecutorOnlineMessage");
        classes.put(CandleSubscribeRequestMessage.class, "CandleSubscribeRequestMessage");
        classes.put(HdeGetActiveCfgInstrumentsResponseMessage.class, "HdeGetActiveCfgInstrumentsResponseMessage");
        classes.put(StrategyStopRequestMessage.class, "StrategyStopRequestMessage");
        classes.put(LoadVersionByIdResponseMessage.class, "LoadVersionByIdResponseMessage");
        classes.put(SubmitOfferRequest.class, "SubmitOfferRequest");
        classes.put(SettlementInfo.class, "SettlementInfo");
        classes.put(BiOrderMessage.class, "BiOrderMessage");
        classes.put(ConfirmFullCloseRequestMessage.class, "ConfirmFullCloseRequestMessage");
        classes.put(RewriteVersionContentChunkedRequestMessage.class, "RewriteVersionContentChunkedRequestMessage");
        classes.put(StrategiesListResponseMessage.class, "StrategiesListResponseMessage");
        classes.put(DFSentimentIndexBarResponseMessage.class, "DFSentimentIndexBarResponseMessage");
        classes.put(InstrumentTradingBreak.class, "InstrumentTradingBreak");
        classes.put(RestRequest.class, "RestRequest");
        classes.put(OrderSyncMessage.class, "OrderSyncMessage");
        classes.put(QuitResponseMessage.class, "QuitResponseMessage");
        classes.put(DeleteKeyUsedByUserRequestMessage.class, "DeleteKeyUsedByUserRequestMessage");
        classes.put(CandleHistoryGroupMessage.class, "CandleHistoryGroupMessage");
        classes.put(AbstractStorageChunkedContentResponseMessage.class, "AbstractStorageChunkedContentResponseMessage");
        classes.put(DeleteFolderResponseMessage.class, "DeleteFolderResponseMessage");
        classes.put(LastTickRequestMessage.class, "LastTickRequestMessage");
        classes.put(ExtApiPositionResponse.class, "ExtApiPositionResponse");
        classes.put(StrategyRunResponseMessage.class, "StrategyRunResponseMessage");
        classes.put(ExtApiFeedSubscribeTopBookRequest.class, "ExtApiFeedSubscribeTopBookRequest");
        classes.put(NewsSubscribeRequest.class, "NewsSubscribeRequest");
        classes.put(HdeGetActiveDfwInstrumentsRequestMessage.class, "HdeGetActiveDfwInstrumentsRequestMessage");
        classes.put(OrderResponse.class, "OrderResponse");
        classes.put(UserControlMessage.class, "UserControlMessage");
        // Entry 314, Disclaimer. The Disclaimer-prefixed entries before it are different classes,
        // so none of their puts replaces this one.
        classes.put(Disclaimer.class, "Disclaimer");
        classes.put(Mt4AddInstrumentsMessage.class, "Mt4AddInstrumentsMessage");
        classes.put(TradingActionResponseMessage.class, "TradingActionResponseMessage");
        classes.put(DisclaimerAcceptRequestMessage.class, "DisclaimerAcceptRequestMessage");
        classes.put(ExtApiAvailableInstrumentsRequestMessage.class, "ExtApiAvailableInstrumentsRequestMessage");
        classes.put(HdeActivateApiInstrumentsResponseMessage.class, "HdeActivateApiInstrumentsResponseMessage");
        classes.put(StorageFolder.class, "StorageFolder");
        classes.put(TextNews.class, "TextNews");
        classes.put(CancelOrderChainMessage.class, "CancelOrderChainMessage");
        classes.put(LoadVersionsRequestMessage.class, "LoadVersionsRequestMessage");
        classes.put(EmailMessage.class, "EmailMessage");
        classes.put(MergePositionsMessage.class, "MergePositionsMessage");
        classes.put(NestedCollectionsMessage.class, "NestedCollectionsMessage");
        classes.put(AfDelistWrittenMessage.class, "AfDelistWrittenMessage");
        classes.put(HdeActivateCfgInstrumentsRequestMessage.class, "HdeActivateCfgInstrumentsRequestMessage");
        // Another entry wrapped only for length. Entry 329,
        // Hde4EyesSubmittedTaskExecutionFinishedMessage, pairs with the 329th branch.
        classes.put(Hde4EyesSubmittedTaskExecutionFinishedMessage.class,
                "Hde4EyesSubmittedTaskExecutionFinishedMessage");
        classes.put(BiAccountBonusInfo.class, "BiAccountBonusInfo");
        classes.put(ExecutorInfoMessage.class, "ExecutorInfoMessage");
        classes.put(OrderGroupHistData.class, "OrderGroupHistData");
        classes.put(DFHistoryChangeSubscribeResponseMessage.class, "DFHistoryChangeSubscribeResponseMessage");
        // Entry 334, MergeData, pairs with the 334th branch. MergePositionsMessage, at entry 325,
        // is a separate key.
        classes.put(MergeData.class, "MergeData");
        classes.put(TickCacheDataRequestMessage.class, "TickCacheDataRequestMessage");
        classes.put(NotificationMessage.class, "NotificationMessage");
        classes.put(DFWStateChangeMessage.class, "DFWStateChangeMessage");
        classes.put(StrategyRunErrorResponseMessage.class, "StrategyRunErrorResponseMessage");
        classes.put(OrderGroupHistRequestMessage.class, "OrderGroupHistRequestMessage");
        classes.put(LoadVersionsResponseMessage.class, "LoadVersionsResponseMessage");
        classes.put(FeedCommission.class, "FeedCommission");
        classes.put(DetailedDfsErrorResponseMessage.class, "DetailedDfsErrorResponseMessage");
        classes.put(DbWriteMessage.class, "DbWriteMessage");
        classes.put(CorporateActionMessage.class, "CorporateActionMessage");
        classes.put(FundRatioChangeGroupMessage.class, "FundRatioChangeGroupMessage");
        // Entry 346, SequenceRange. Values need no Message ending; each is simply the class's
        // simple name.
        classes.put(SequenceRange.class, "SequenceRange");
        classes.put(FundRatioChangeMessage.class, "FundRatioChangeMessage");
        classes.put(LoadKeyedFilesRequestMessage.class, "LoadKeyedFilesRequestMessage");
        classes.put(DisclaimerDetailsRequestMessage.class, "DisclaimerDetailsRequestMessage");
        classes.put(DFSentimentIndexGroupRequestMessage.class, "DFSentimentIndexGroupRequestMessage");
        classes.put(SubmitModifyTakeProfitRequest.class, "SubmitModifyTakeProfitRequest");
        classes.put(NextSettlementDateMessage.class, "NextSettlementDateMessage");
        classes.put(EndDataResponseMessage.class, "EndDataResponseMessage");
        classes.put(SubmitConditionalOrderRequest.class, "SubmitConditionalOrderRequest");
        classes.put(DeltaMessage.class, "DeltaMessage");
        classes.put(StockInstrument.class, "StockInstrument");
        classes.put(NoDataResponseMessage.class, "NoDataResponseMessage");
        // Entry 358 for OrderMessageExt; OrderMessage follows at entry 407. The two keys are
        // different classes, so both are kept.
        classes.put(OrderMessageExt.class, "OrderMessageExt");
        classes.put(TradeMessage.class, "TradeMessage");
        classes.put(SplitMessage.class, "SplitMessage");
        classes.put(Mt4InstrumentMessage.class, "Mt4InstrumentMessage");
        classes.put(ListLevelRequestMessage.class, "ListLevelRequestMessage");
        classes.put(CalendarCacheDataRequestMessage.class, "CalendarCacheDataRequestMessage");
        classes.put(DFWInitResponseMessage.class, "DFWInitResponseMessage");
        // The third wrapped entry, 365, DownloadVersionMetadataChunkedResponseMessage. Its request
        // counterpart is entry 381 further down.
        classes.put(DownloadVersionMetadataChunkedResponseMessage.class,
                "DownloadVersionMetadataChunkedResponseMessage");
        classes.put(Hde4EyesSubmittedTaskDeletedMessage.class, "Hde4EyesSubmittedTaskDeletedMessage");
        classes.put(CustodianClusterServiceDiscoveryRequest.class, "CustodianClusterServiceDiscoveryRequest");
        classes.put(MarketInfo.class, "MarketInfo");
        classes.put(PositionDataRequestMessage.class, "PositionDataRequestMessage");
        classes.put(DisclaimerLanguage.class, "DisclaimerLanguage");
        classes.put(NewsCommandMessage.class, "NewsCommandMessage");
        classes.put(JSSStoreStrategyMessage.class, "JSSStoreStrategyMessage");
        classes.put(CommunityAccountLink.class, "CommunityAccountLink");
        classes.put(DFWInitRequestMessage.class, "DFWInitRequestMessage");
        classes.put(StorageSchema.class, "StorageSchema");
        classes.put(MoneyMessage.class, "MoneyMessage");
        classes.put(CreateFolderResponseMessage.class, "CreateFolderResponseMessage");
        classes.put(AccountsRefreshAfterStockSplit.class, "AccountsRefreshAfterStockSplit");
        classes.put(MarketSignalMatchedMessage.class, "MarketSignalMatchedMessage");
        classes.put(LoadVersionByIdRequestMessage.class, "LoadVersionByIdRequestMessage");
        classes.put(DownloadVersionMetadataChunkedRequestMessage.class, "DownloadVersionMetadataChunkedRequestMessage");
        classes.put(PNLInfoMessage.class, "PNLInfoMessage");
        classes.put(ExecutorOrderMessage.class, "ExecutorOrderMessage");
        // Entry 384, NewsContent, pairs with the 384th branch. NewsContentRequest is a separate
        // key at entry 253.
        classes.put(NewsContent.class, "NewsContent");
        classes.put(ListLevelResponseMessage.class, "ListLevelResponseMessage");
        classes.put(PackedAccountInfoMessage.class, "PackedAccountInfoMessage");
        classes.put(Hde4EyesSubmitNewTaskToSupervisorMessage.class, "Hde4EyesSubmitNewTaskToSupervisorMessage");
        classes.put(FxNewsFilter.class, "FxNewsFilter");
        classes.put(TradePatternMatchedMessage.class, "TradePatternMatchedMessage");
        classes.put(ApiSplitGroupMessage.class, "ApiSplitGroupMessage");
        classes.put(JStoreObjectExistenceCheckResponseMessage.class, "JStoreObjectExistenceCheckResponseMessage");
        classes.put(EditFolderResponseMessage.class, "EditFolderResponseMessage");
        classes.put(StorageFileHeader.class, "StorageFileHeader");
        classes.put(OrderRequest.class, "OrderRequest");
        classes.put(ProtocolMessagePack.class, "ProtocolMessagePack");
        classes.put(LoadSchemasRequestMessage.class, "LoadSchemasRequestMessage");
        classes.put(HdeProviderMessage.class, "HdeProviderMessage");
        classes.put(CreateCommunityAccountLinkRequestMessage.class, "CreateCommunityAccountLinkRequestMessage");
        classes.put(AccountIdsAfterSettlementMessage.class, "AccountIdsAfterSettlementMessage");
        classes.put(HdeAddInstrumentsMessage.class, "HdeAddInstrumentsMessage");
        classes.put(RASInfoMessage.class, "RASInfoMessage");
        classes.put(UploadVersionMetadataChunkedResponseMessage.class, "UploadVersionMetadataChunkedResponseMessage");
        classes.put(ExecutorState.class, "ExecutorState");
        classes.put(FileContentType.class, "FileContentType");
        classes.put(RequestParam.class, "RequestParam");
        classes.put(StrategyUpdateResponseMessage.class, "StrategyUpdateResponseMessage");
        // Entry 407, the table half of the OrderMessage example. The lookup in getMessageHandler
        // ends on the 407th comparison, and this is the 407th put.
        classes.put(OrderMessage.class, "OrderMessage");
        classes.put(StrategyUpdateRequestMessage.class, "StrategyUpdateRequestMessage");
        classes.put(ManualWeekendMode.class, "ManualWeekendMode");
        // Entry 410, AccountInfoMessage. Its Init, Load and Pack variants are separate keys at
        // 136, 418 and 44, each with its own string.
        classes.put(AccountInfoMessage.class, "AccountInfoMessage");
        classes.put(StrategyRunChunkRequestMessage.class, "StrategyRunChunkRequestMessage");
        classes.put(HdeInstrumentMessage.class, "HdeInstrumentMessage");
        classes.put(InitRequestMessage.class, "InitRequestMessage");
        // Entry 414 keeps DFS in capitals for AbstractDFSMessage, exactly as the 414th branch
        // tests it.
        classes.put(AbstractDFSMessage.class, "AbstractDFSMessage");
        classes.put(CreateKeyResponseMessage.class, "CreateKeyResponseMessage");
        classes.put(InstrumentInfo.class, "InstrumentInfo");
        classes.put(JStoreObjectExistenceCheckRequestMessage.class, "JStoreObjectExistenceCheckRequestMessage");
        classes.put(AccountInfoMessageLoad.class, "AccountInfoMessageLoad");
        classes.put(JSSLoadFileRequestMessage.class, "JSSLoadFileRequestMessage");
        classes.put(ExecuteMarketOpenRequestMessage.class, "ExecuteMarketOpenRequestMessage");
        classes.put(HedgeModeChangedMessage.class, "HedgeModeChangedMessage");
        classes.put(DbProcedurePost.class, "DbProcedurePost");
        classes.put(ManyUsersWarningMessage.class, "ManyUsersWarningMessage");
        classes.put(AccountInfoRequest.class, "AccountInfoRequest");
        classes.put(MarketResponseMessage.class, "MarketResponseMessage");
        classes.put(DFHistoryChangeSubscribeRequestMessage.class, "DFHistoryChangeSubscribeRequestMessage");
        classes.put(QuitRequestMessage.class, "QuitRequestMessage");
        classes.put(StrategyParameter.class, "StrategyParameter");
        classes.put(AfSymbolChangeWrittenMessage.class, "AfSymbolChangeWrittenMessage");
        classes.put(JStoreSpaceInfoRequestMessage.class, "JStoreSpaceInfoRequestMessage");
        classes.put(HdeUpdateProvidersMessage.class, "HdeUpdateProvidersMessage");
        classes.put(DFWCandleFilterMessage.class, "DFWCandleFilterMessage");
        classes.put(DFSentimentIndexResponseMessage.class, "DFSentimentIndexResponseMessage");
        classes.put(FeedHistoryRequestMessage.class, "FeedHistoryRequestMessage");
        classes.put(LoadKeysRequestMessage.class, "LoadKeysRequestMessage");
        classes.put(UpdateProxiesMessage.class, "UpdateProxiesMessage");
        classes.put(LoadFolderByIdResponseMessage.class, "LoadFolderByIdResponseMessage");
        // Entry 438, AQMessage, is among the shortest values, stored as the plain simple name like
        // every other.
        classes.put(AQMessage.class, "AQMessage");
        classes.put(MarketSignalData.class, "MarketSignalData");
        classes.put(DFCandleGroupMessage.class, "DFCandleGroupMessage");
        classes.put(DisclaimerUpdatedMessage.class, "DisclaimerUpdatedMessage");
        classes.put(TickCacheStateResponseMessage.class, "TickCacheStateResponseMessage");
        classes.put(ExtApiErrorResponse.class, "ExtApiErrorResponse");
        classes.put(OrderGroupMessage.class, "OrderGroupMessage");
        classes.put(RememberedDeviceDeletedMessage.class, "RememberedDeviceDeletedMessage");
        classes.put(DFHistoryStartRequestMessage.class, "DFHistoryStartRequestMessage");
        classes.put(SubmitBidRequest.class, "SubmitBidRequest");
        classes.put(AbstractStorageResponseMessage.class, "AbstractStorageResponseMessage");
        classes.put(NewsStoryMessage.class, "NewsStoryMessage");
        classes.put(ExecuteCloseRequestMessage.class, "ExecuteCloseRequestMessage");
        // Entry 451, ExtendedJssMessage. ExtendedJssMessagePack is a separate key at entry 176, so
        // neither put replaces the other.
        classes.put(ExtendedJssMessage.class, "ExtendedJssMessage");
        classes.put(DFCandleMessage.class, "DFCandleMessage");
        classes.put(ExtApiCurrencyOfferResponse.class, "ExtApiCurrencyOfferResponse");
        classes.put(ConfirmMarketOpenRequestMessage.class, "ConfirmMarketOpenRequestMessage");
        classes.put(SubmitInitRequest.class, "SubmitInitRequest");
        classes.put(StorageKey.class, "StorageKey");
        classes.put(CustodianOnlineMessage.class, "CustodianOnlineMessage");
        classes.put(FeedFrequencyChangeResponseMessage.class, "FeedFrequencyChangeResponseMessage");
        classes.put(HdeDeactivateApiInstrumentsRequestMessage.class, "HdeDeactivateApiInstrumentsRequestMessage");
        // Entry 460 ends the table and pairs with the last branch of getMessageHandler. A new type
        // added at the end of both lists keeps the one-for-one order.
        classes.put(SubmitConditionalPositionCloseRequest.class, "SubmitConditionalPositionCloseRequest");
        // The map is returned as it is, without any read-only wrapper, so the caller may change
        // it. Because every call builds a new map, such changes stay with that caller's copy.
        return classes;
    }
}
