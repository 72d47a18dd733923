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
import com.dalralix.dds3.transport.msg.auth.UserAuthenticatedRequestMessage;
import com.dalralix.dds3.transport.msg.auth.UserAuthenticatedResponseMessage;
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
import com.dalralix.dds3.transport.msg.bioptions.BioAmount;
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
import com.dalralix.dds3.transport.msg.mt4.TradingActionMessage;
import com.dalralix.dds3.transport.msg.mt4.UpdateCommissionMultipliersMessage;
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
import com.dalralix.dds3.transport.msg.sms.MarketSignalMatchedMessage;
import com.dalralix.dds3.transport.msg.sms.MarketSignalRequestMessage;
import com.dalralix.dds3.transport.msg.sms.PriceAlertMatchedResponseMessage;
import com.dalralix.dds3.transport.msg.sms.PriceAlertRequestMessage;
import com.dalralix.dds3.transport.msg.sms.PushNotificationMessage;
import com.dalralix.dds3.transport.msg.sms.PushNotificationResponseMessage;
import com.dalralix.dds3.transport.msg.sms.TradePatternMatchedMessage;
import com.dalralix.dds3.transport.msg.sms.TradePatternMessage;
import com.dalralix.dds3.transport.msg.sms.TradePatternRequestMessage;
import com.dalralix.dds3.transport.msg.system.ActivityMessage;
import com.dalralix.dds4.transport.common.protocol.json.AbstractPojoToJsonMessageRegistry;

/**
 * Maps message classes to the type names used in their JSON form. The registry holds no fields:
 * every answer comes from the fixed chain of checks in getJsonType, so adding a message type means
 * adding a branch there. Every name returned is a string literal, not something computed from the
 * class. Renaming a class therefore leaves its JSON name unchanged unless the matching literal is
 * edited too. The two can then drift apart, and a changed literal changes what goes on the wire.
 */
public class PojoToJsonMessageRegistry extends AbstractPojoToJsonMessageRegistry {

    /**
     * Returns the JSON type name for exactly the given class, or null when the class has no entry.
     * The parameter is a raw Class, so any class object can be passed and an unknown one simply
     * falls through to null. A null argument never throws. It fails every == test and also ends in
     * null, so callers cannot tell a null input from an unmapped class.
     */
    @Override
    public String getJsonType(Class clz) {
        // Every branch compares with ==, not isAssignableFrom or equals on names. Only the exact
        // class object matches: a subclass of a listed class gets null unless it has its own
        // branch. The same class loaded by a different class loader is a different Class object
        // and also gets null. The branches test distinct classes, so at most one can match and
        // their order never changes the result. Order affects only how many comparisons run: a
        // class near the end, or any unmapped class, costs all 443 checks.
        if (clz == HdeDeactivateApiInstrumentsRequestMessage.class) {
            return "HdeDeactivateApiInstrumentsRequestMessage";
        }
        if (clz == CreateFileHeaderChunkedResponseMessage.class) {
            return "CreateFileHeaderChunkedResponseMessage";
        }
        if (clz == HdeDeleteProvidersMessage.class) {
            return "HdeDeleteProvidersMessage";
        }
        if (clz == OrderGroupHistResponseMessage.class) {
            return "OrderGroupHistResponseMessage";
        }
        if (clz == ExtApiInstrumentStatusUpdateMessage.class) {
            return "ExtApiInstrumentStatusUpdateMessage";
        }
        if (clz == ExecutorTradeMessage.class) {
            return "ExecutorTradeMessage";
        }
        if (clz == AccountInfoMessageLoad.class) {
            return "AccountInfoMessageLoad";
        }
        // OrderMessageExt and OrderMessage each have their own branch. Because matching is exact,
        // neither entry covers the other, and removing one does not fall back to the other's name.
        if (clz == OrderMessageExt.class) {
            return "OrderMessageExt";
        }
        if (clz == EditFolderRequestMessage.class) {
            return "EditFolderRequestMessage";
        }
        if (clz == StorageUser.class) {
            return "StorageUser";
        }
        // A class named Abstract... still matches only when that exact class object is passed.
        // Instances of other classes derived from it need their own branches, which is why the
        // concrete storage message classes are listed separately.
        if (clz == AbstractStorageFile.class) {
            return "AbstractStorageFile";
        }
        if (clz == RewriteVersionContentChunkedResponseMessage.class) {
            return "RewriteVersionContentChunkedResponseMessage";
        }
        if (clz == MarketRequestMessage.class) {
            return "MarketRequestMessage";
        }
        if (clz == BatchDeleteItemMessage.class) {
            return "BatchDeleteItemMessage";
        }
        if (clz == DisclaimerUpdatedMessage.class) {
            return "DisclaimerUpdatedMessage";
        }
        if (clz == PositionBinaryResponseMessage.class) {
            return "PositionBinaryResponseMessage";
        }
        if (clz == FxNewsFilter.class) {
            return "FxNewsFilter";
        }
        if (clz == StrategyRunChunkRequestMessage.class) {
            return "StrategyRunChunkRequestMessage";
        }
        if (clz == StrategyStateMessage.class) {
            return "StrategyStateMessage";
        }
        if (clz == BiOrderMessage.class) {
            return "BiOrderMessage";
        }
        if (clz == HdeDeactivateCfgInstrumentsResponseMessage.class) {
            return "HdeDeactivateCfgInstrumentsResponseMessage";
        }
        if (clz == CreateCommunityAccountLinkResponseMessage.class) {
            return "CreateCommunityAccountLinkResponseMessage";
        }
        if (clz == HdeAddProvidersMessage.class) {
            return "HdeAddProvidersMessage";
        }
        if (clz == BalanceContainerTransaction.class) {
            return "BalanceContainerTransaction";
        }
        if (clz == AfDelistWrittenMessage.class) {
            return "AfDelistWrittenMessage";
        }
        if (clz == ExtApiFeedSubscribeResponse.class) {
            return "ExtApiFeedSubscribeResponse";
        }
        if (clz == NoDataResponseMessage.class) {
            return "NoDataResponseMessage";
        }
        // Matches only AbstractTransaction itself. BalanceContainerTransaction has its own entry
        // and is not reached through this one.
        if (clz == AbstractTransaction.class) {
            return "AbstractTransaction";
        }
        if (clz == BioOrderAmountSetting.class) {
            return "BioOrderAmountSetting";
        }
        if (clz == DFWCandleFilterMessage.class) {
            return "DFWCandleFilterMessage";
        }
        if (clz == StrategyProcessDescriptor.class) {
            return "StrategyProcessDescriptor";
        }
        if (clz == ExtApiPositionResponse.class) {
            return "ExtApiPositionResponse";
        }
        if (clz == MergeData.class) {
            return "MergeData";
        }
        if (clz == CancelOrderChainMessage.class) {
            return "CancelOrderChainMessage";
        }
        if (clz == OrderCancelMessage.class) {
            return "OrderCancelMessage";
        }
        if (clz == InstrumentSettingsGroup.class) {
            return "InstrumentSettingsGroup";
        }
        if (clz == NestedCollectionsMessage.class) {
            return "NestedCollectionsMessage";
        }
        if (clz == BiAccountBonusInfo.class) {
            return "BiAccountBonusInfo";
        }
        if (clz == QuoteUnsubscriptionResponseMessage.class) {
            return "QuoteUnsubscriptionResponseMessage";
        }
        if (clz == OrderRequest.class) {
            return "OrderRequest";
        }
        if (clz == Hde4EyesSubmittedTaskExecutionFinishedMessage.class) {
            return "Hde4EyesSubmittedTaskExecutionFinishedMessage";
        }
        if (clz == JSSGetStoredStrategyRequestMessage.class) {
            return "JSSGetStoredStrategyRequestMessage";
        }
        if (clz == ExtApiCurrencyMarketResponse.class) {
            return "ExtApiCurrencyMarketResponse";
        }
        if (clz == StorageFileHeader.class) {
            return "StorageFileHeader";
        }
        if (clz == AdminMessage.class) {
            return "AdminMessage";
        }
        if (clz == CalendarCacheDataRequestMessage.class) {
            return "CalendarCacheDataRequestMessage";
        }
        // Like the other Abstract... entries, this matches only the exact class. Request and
        // response classes in the same package are listed one by one further down.
        if (clz == AbstractStorageResponseMessage.class) {
            return "AbstractStorageResponseMessage";
        }
        if (clz == ExecutorAccountInfoMessage.class) {
            return "ExecutorAccountInfoMessage";
        }
        if (clz == CapitalRequirementsInfoMessage.class) {
            return "CapitalRequirementsInfoMessage";
        }
        if (clz == SubmitAddStopLossRequest.class) {
            return "SubmitAddStopLossRequest";
        }
        if (clz == SubmitModifyStopLossRequest.class) {
            return "SubmitModifyStopLossRequest";
        }
        if (clz == ExtApiMergePositionsResponse.class) {
            return "ExtApiMergePositionsResponse";
        }
        if (clz == HdeGetActiveCfgInstrumentsRequestMessage.class) {
            return "HdeGetActiveCfgInstrumentsRequestMessage";
        }
        if (clz == SubmitPositionCloseRequest.class) {
            return "SubmitPositionCloseRequest";
        }
        if (clz == LoadVersionsRequestMessage.class) {
            return "LoadVersionsRequestMessage";
        }
        if (clz == PNLInfoMessage.class) {
            return "PNLInfoMessage";
        }
        if (clz == AbstractStorageChunkedContentResponseMessage.class) {
            return "AbstractStorageChunkedContentResponseMessage";
        }
        if (clz == LoadKeyByIdResponseMessage.class) {
            return "LoadKeyByIdResponseMessage";
        }
        if (clz == CustodianSubscribeMessage.class) {
            return "CustodianSubscribeMessage";
        }
        if (clz == IdRezMessage.class) {
            return "IdRezMessage";
        }
        if (clz == HdeActivateDfwInstrumentsRequestMessage.class) {
            return "HdeActivateDfwInstrumentsRequestMessage";
        }
        if (clz == WebinarNotificationSettingsChangeMessage.class) {
            return "WebinarNotificationSettingsChangeMessage";
        }
        if (clz == DisclaimerDetailsFilterResponseMessage.class) {
            return "DisclaimerDetailsFilterResponseMessage";
        }
        if (clz == PositionData.class) {
            return "PositionData";
        }
        if (clz == LoadCommunityUserRequestMessage.class) {
            return "LoadCommunityUserRequestMessage";
        }
        if (clz == StrategyStopResponseMessage.class) {
            return "StrategyStopResponseMessage";
        }
        if (clz == InstrumentStatusUpdateMessage.class) {
            return "InstrumentStatusUpdateMessage";
        }
        if (clz == CreateKeyResponseMessage.class) {
            return "CreateKeyResponseMessage";
        }
        if (clz == ConfirmPartialCloseResponseMessage.class) {
            return "ConfirmPartialCloseResponseMessage";
        }
        if (clz == StrategyUpdateRequestMessage.class) {
            return "StrategyUpdateRequestMessage";
        }
        if (clz == TickCacheDataRequestMessage.class) {
            return "TickCacheDataRequestMessage";
        }
        if (clz == BloombergIndexDividendExecutedMessage.class) {
            return "BloombergIndexDividendExecutedMessage";
        }
        if (clz == QuitRequestMessage.class) {
            return "QuitRequestMessage";
        }
        if (clz == UserPropertiesRequestMessage.class) {
            return "UserPropertiesRequestMessage";
        }
        if (clz == TradeMessage.class) {
            return "TradeMessage";
        }
        if (clz == FeedHistoryRequestMessage.class) {
            return "FeedHistoryRequestMessage";
        }
        if (clz == HdeDeleteInstrumentsMessage.class) {
            return "HdeDeleteInstrumentsMessage";
        }
        if (clz == HdeDataDeleteTaskDetailsMessage.class) {
            return "HdeDataDeleteTaskDetailsMessage";
        }
        if (clz == FundRatioChangeGroupMessage.class) {
            return "FundRatioChangeGroupMessage";
        }
        if (clz == RestRequest.class) {
            return "RestRequest";
        }
        if (clz == EmailResponseMessage.class) {
            return "EmailResponseMessage";
        }
        if (clz == InstrumentSettingsRequestMessage.class) {
            return "InstrumentSettingsRequestMessage";
        }
        if (clz == DisclaimerAcceptRequestMessage.class) {
            return "DisclaimerAcceptRequestMessage";
        }
        if (clz == StrategyBroadcastMessage.class) {
            return "StrategyBroadcastMessage";
        }
        if (clz == ModifyPendingResponseMessage.class) {
            return "ModifyPendingResponseMessage";
        }
        if (clz == HdeDeactivateDfwInstrumentsRequestMessage.class) {
            return "HdeDeactivateDfwInstrumentsRequestMessage";
        }
        if (clz == NewsContentRequest.class) {
            return "NewsContentRequest";
        }
        if (clz == BestCurrencyMarketMessage.class) {
            return "BestCurrencyMarketMessage";
        }
        if (clz == CreateVersionChunkedResponseMessage.class) {
            return "CreateVersionChunkedResponseMessage";
        }
        if (clz == DeviceRegistrationMessage.class) {
            return "DeviceRegistrationMessage";
        }
        if (clz == DownloadVersionContentChunkedRequestMessage.class) {
            return "DownloadVersionContentChunkedRequestMessage";
        }
        if (clz == SetlQuote.class) {
            return "SetlQuote";
        }
        if (clz == SubmitAddTakeProfitRequest.class) {
            return "SubmitAddTakeProfitRequest";
        }
        if (clz == ListLevelRequestMessage.class) {
            return "ListLevelRequestMessage";
        }
        if (clz == ExecuteCloseRequestMessage.class) {
            return "ExecuteCloseRequestMessage";
        }
        if (clz == LoadFolderByIdResponseMessage.class) {
            return "LoadFolderByIdResponseMessage";
        }
        if (clz == LoadKeysResponseMessage.class) {
            return "LoadKeysResponseMessage";
        }
        if (clz == DeleteKeyUsedByUserResponseMessage.class) {
            return "DeleteKeyUsedByUserResponseMessage";
        }
        if (clz == LockExecutorRequest.class) {
            return "LockExecutorRequest";
        }
        if (clz == QuitResponseMessage.class) {
            return "QuitResponseMessage";
        }
        if (clz == LoadKeyFileHeaderByKeyHashRequestMessage.class) {
            return "LoadKeyFileHeaderByKeyHashRequestMessage";
        }
        if (clz == DFWStateChangeMessage.class) {
            return "DFWStateChangeMessage";
        }
        if (clz == SubmitMassCloseRequest.class) {
            return "SubmitMassCloseRequest";
        }
        if (clz == ExecuteCloseResponseMessage.class) {
            return "ExecuteCloseResponseMessage";
        }
        if (clz == EditKeyRequestMessage.class) {
            return "EditKeyRequestMessage";
        }
        if (clz == NewsCommandMessage.class) {
            return "NewsCommandMessage";
        }
        if (clz == DisclaimerLanguage.class) {
            return "DisclaimerLanguage";
        }
        if (clz == UpdateCommissionMultipliersMessage.class) {
            return "UpdateCommissionMultipliersMessage";
        }
        if (clz == AbstractKeyDetailesRequestMessage.class) {
            return "AbstractKeyDetailesRequestMessage";
        }
        if (clz == HdeUpdateInstrumentsMessage.class) {
            return "HdeUpdateInstrumentsMessage";
        }
        if (clz == JStoreObjectExistenceCheckResponseMessage.class) {
            return "JStoreObjectExistenceCheckResponseMessage";
        }
        if (clz == CreatePendingResponseMessage.class) {
            return "CreatePendingResponseMessage";
        }
        if (clz == BioTraderAccountSetting.class) {
            return "BioTraderAccountSetting";
        }
        if (clz == InstrumentTradingBreak.class) {
            return "InstrumentTradingBreak";
        }
        if (clz == ManualWeekendMode.class) {
            return "ManualWeekendMode";
        }
        if (clz == TradePatternMessage.class) {
            return "TradePatternMessage";
        }
        if (clz == DetailedDfsErrorResponseMessage.class) {
            return "DetailedDfsErrorResponseMessage";
        }
        if (clz == DFSentimentIndexGroupRequestMessage.class) {
            return "DFSentimentIndexGroupRequestMessage";
        }
        if (clz == SplitCorporateActionMessage.class) {
            return "SplitCorporateActionMessage";
        }
        if (clz == ExtApiFeedUnSubscribeResponse.class) {
            return "ExtApiFeedUnSubscribeResponse";
        }
        if (clz == DownloadVersionContentChunkedResponseMessage.class) {
            return "DownloadVersionContentChunkedResponseMessage";
        }
        if (clz == LastTickResponseMessage.class) {
            return "LastTickResponseMessage";
        }
        if (clz == MarketResponseMessage.class) {
            return "MarketResponseMessage";
        }
        if (clz == ExtApiFeedUnSubscribeRequest.class) {
            return "ExtApiFeedUnSubscribeRequest";
        }
        if (clz == SymbolChangeCorporateActionMessage.class) {
            return "SymbolChangeCorporateActionMessage";
        }
        if (clz == AbstractStorageChunkedContentRequestMessage.class) {
            return "AbstractStorageChunkedContentRequestMessage";
        }
        if (clz == EditVersionResponseMessage.class) {
            return "EditVersionResponseMessage";
        }
        if (clz == StrategiesListRequestMessage.class) {
            return "StrategiesListRequestMessage";
        }
        if (clz == CreateFolderRequestMessage.class) {
            return "CreateFolderRequestMessage";
        }
        if (clz == AccountsRefreshAfterStockSplit.class) {
            return "AccountsRefreshAfterStockSplit";
        }
        if (clz == ClientInfoMessage.class) {
            return "ClientInfoMessage";
        }
        if (clz == NewsStoryDetails.class) {
            return "NewsStoryDetails";
        }
        if (clz == Hde4EyesSubmitNewTaskToSupervisorMessage.class) {
            return "Hde4EyesSubmitNewTaskToSupervisorMessage";
        }
        if (clz == ConfirmMarketOpenResponseMessage.class) {
            return "ConfirmMarketOpenResponseMessage";
        }
        if (clz == Source.class) {
            return "Source";
        }
        if (clz == OrderGroupHistMergeData.class) {
            return "OrderGroupHistMergeData";
        }
        if (clz == BiAccountData.class) {
            return "BiAccountData";
        }
        if (clz == ExecutePendingOpenRequestMessage.class) {
            return "ExecutePendingOpenRequestMessage";
        }
        if (clz == DFHistoryChangeSubscribeRequestMessage.class) {
            return "DFHistoryChangeSubscribeRequestMessage";
        }
        if (clz == FeedFrequencyChangeRequestMessage.class) {
            return "FeedFrequencyChangeRequestMessage";
        }
        if (clz == Category.class) {
            return "Category";
        }
        if (clz == ListLevelResponseMessage.class) {
            return "ListLevelResponseMessage";
        }
        if (clz == LoadKeysRequestMessage.class) {
            return "LoadKeysRequestMessage";
        }
        if (clz == CreateKeyRequestMessage.class) {
            return "CreateKeyRequestMessage";
        }
        if (clz == MarketSignalRequestMessage.class) {
            return "MarketSignalRequestMessage";
        }
        if (clz == RestStats.class) {
            return "RestStats";
        }
        if (clz == DfsErrorResponseMessage.class) {
            return "DfsErrorResponseMessage";
        }
        if (clz == JssMessagePack.class) {
            return "JssMessagePack";
        }
        if (clz == FeedFrequencyChangeResponseMessage.class) {
            return "FeedFrequencyChangeResponseMessage";
        }
        if (clz == LoadSchemasRequestMessage.class) {
            return "LoadSchemasRequestMessage";
        }
        if (clz == StrategyRunErrorResponseMessage.class) {
            return "StrategyRunErrorResponseMessage";
        }
        if (clz == ReloadAccountCommand.class) {
            return "ReloadAccountCommand";
        }
        if (clz == StrategyStatisticsMessage.class) {
            return "StrategyStatisticsMessage";
        }
        if (clz == OrderResponse.class) {
            return "OrderResponse";
        }
        if (clz == SubmitMarketOrderRequest.class) {
            return "SubmitMarketOrderRequest";
        }
        if (clz == TickCacheStateRequestMessage.class) {
            return "TickCacheStateRequestMessage";
        }
        if (clz == InstrumentSubscriptionResponseMessage.class) {
            return "InstrumentSubscriptionResponseMessage";
        }
        if (clz == PriceAlertRequestMessage.class) {
            return "PriceAlertRequestMessage";
        }
        if (clz == StorageFolder.class) {
            return "StorageFolder";
        }
        if (clz == DFHistoryChangeSubscribeResponseMessage.class) {
            return "DFHistoryChangeSubscribeResponseMessage";
        }
        if (clz == JSSLoadFileResponseMessage.class) {
            return "JSSLoadFileResponseMessage";
        }
        if (clz == ApiOnlineMessage.class) {
            return "ApiOnlineMessage";
        }
        if (clz == HdeTaskDetailsMessage.class) {
            return "HdeTaskDetailsMessage";
        }
        if (clz == DeviceRegistrationResponseMessage.class) {
            return "DeviceRegistrationResponseMessage";
        }
        if (clz == StrategiesListResponseMessage.class) {
            return "StrategiesListResponseMessage";
        }
        if (clz == OrderGroupHistData.class) {
            return "OrderGroupHistData";
        }
        if (clz == ExtendedJssMessage.class) {
            return "ExtendedJssMessage";
        }
        if (clz == EmailMessage.class) {
            return "EmailMessage";
        }
        if (clz == DisclaimerFilter.class) {
            return "DisclaimerFilter";
        }
        if (clz == LoadFileHeaderByIdResponseMessage.class) {
            return "LoadFileHeaderByIdResponseMessage";
        }
        if (clz == EditFileHeaderRequestMessage.class) {
            return "EditFileHeaderRequestMessage";
        }
        if (clz == IdRezIntervalMessage.class) {
            return "IdRezIntervalMessage";
        }
        if (clz == SLTPModifyMessage.class) {
            return "SLTPModifyMessage";
        }
        if (clz == BloombergSplitExecutedMessage.class) {
            return "BloombergSplitExecutedMessage";
        }
        if (clz == PushNotificationMessage.class) {
            return "PushNotificationMessage";
        }
        if (clz == TradeReportMessage.class) {
            return "TradeReportMessage";
        }
        if (clz == DFHistoryStartResponseMessage.class) {
            return "DFHistoryStartResponseMessage";
        }
        if (clz == LoadKeyByIdRequestMessage.class) {
            return "LoadKeyByIdRequestMessage";
        }
        if (clz == LoginResponseMessage.class) {
            return "LoginResponseMessage";
        }
        if (clz == TickCacheDataResponseMessage.class) {
            return "TickCacheDataResponseMessage";
        }
        if (clz == VisualForexStrategyRunRequestMessage.class) {
            return "VisualForexStrategyRunRequestMessage";
        }
        if (clz == BioOrderDurationSetting.class) {
            return "BioOrderDurationSetting";
        }
        if (clz == BloombergStockDividendExecutedMessage.class) {
            return "BloombergStockDividendExecutedMessage";
        }
        if (clz == InstrumentSettings.class) {
            return "InstrumentSettings";
        }
        if (clz == InstrumentSubscriptionResult.class) {
            return "InstrumentSubscriptionResult";
        }
        if (clz == ExecutorInfoMessage.class) {
            return "ExecutorInfoMessage";
        }
        if (clz == HdeDeactivateCfgInstrumentsRequestMessage.class) {
            return "HdeDeactivateCfgInstrumentsRequestMessage";
        }
        if (clz == DFSentimentIndexGroupResponseMessage.class) {
            return "DFSentimentIndexGroupResponseMessage";
        }
        if (clz == MoveFileHeaderResponseMessage.class) {
            return "MoveFileHeaderResponseMessage";
        }
        if (clz == ExtApiAvailableInstrumentsResponseMessage.class) {
            return "ExtApiAvailableInstrumentsResponseMessage";
        }
        if (clz == LoadKeyedFilesRequestMessage.class) {
            return "LoadKeyedFilesRequestMessage";
        }
        if (clz == MassCloseMessage.class) {
            return "MassCloseMessage";
        }
        if (clz == AccountInfoRequest.class) {
            return "AccountInfoRequest";
        }
        if (clz == DisclaimerDetailsFilterRequestMessage.class) {
            return "DisclaimerDetailsFilterRequestMessage";
        }
        if (clz == ModifyPendingRequestMessage.class) {
            return "ModifyPendingRequestMessage";
        }
        if (clz == TickWrittenMessage.class) {
            return "TickWrittenMessage";
        }
        if (clz == StrategyLiveParametersErrorResponseMessage.class) {
            return "StrategyLiveParametersErrorResponseMessage";
        }
        if (clz == DFSentimentIndexResponseMessage.class) {
            return "DFSentimentIndexResponseMessage";
        }
        if (clz == FundRatioChangeMessage.class) {
            return "FundRatioChangeMessage";
        }
        if (clz == ConfirmMarketOpenRequestMessage.class) {
            return "ConfirmMarketOpenRequestMessage";
        }
        if (clz == EditKeyResponseMessage.class) {
            return "EditKeyResponseMessage";
        }
        if (clz == JSSStoreStrategyMessage.class) {
            return "JSSStoreStrategyMessage";
        }
        if (clz == HdeActivateDfwInstrumentsResponseMessage.class) {
            return "HdeActivateDfwInstrumentsResponseMessage";
        }
        if (clz == ExtApiLogoutMessage.class) {
            return "ExtApiLogoutMessage";
        }
        if (clz == ActivityMessage.class) {
            return "ActivityMessage";
        }
        if (clz == HdeGetActiveApiInstrumentsResponseMessage.class) {
            return "HdeGetActiveApiInstrumentsResponseMessage";
        }
        if (clz == InProgressCandlesRequestMessage.class) {
            return "InProgressCandlesRequestMessage";
        }
        if (clz == ExecutorAccountsMessage.class) {
            return "ExecutorAccountsMessage";
        }
        if (clz == BatchCopyItemMessage.class) {
            return "BatchCopyItemMessage";
        }
        if (clz == CFDAdjustmentMessage.class) {
            return "CFDAdjustmentMessage";
        }
        if (clz == DbProcedurePost.class) {
            return "DbProcedurePost";
        }
        if (clz == ServerTimeRequestMessage.class) {
            return "ServerTimeRequestMessage";
        }
        if (clz == CancelPendingRequestMessage.class) {
            return "CancelPendingRequestMessage";
        }
        if (clz == DFCandleGroupMessage.class) {
            return "DFCandleGroupMessage";
        }
        if (clz == ApiSessionReportMessage.class) {
            return "ApiSessionReportMessage";
        }
        if (clz == DFWInitRequestMessage.class) {
            return "DFWInitRequestMessage";
        }
        if (clz == SplitMessage.class) {
            return "SplitMessage";
        }
        if (clz == ExtApiAvailableInstrumentsRequestMessage.class) {
            return "ExtApiAvailableInstrumentsRequestMessage";
        }
        if (clz == EditFolderResponseMessage.class) {
            return "EditFolderResponseMessage";
        }
        if (clz == HdeProviderMessage.class) {
            return "HdeProviderMessage";
        }
        if (clz == CreateFileHeaderChunkedRequestMessage.class) {
            return "CreateFileHeaderChunkedRequestMessage";
        }
        if (clz == CreateVersionChunkedRequestMessage.class) {
            return "CreateVersionChunkedRequestMessage";
        }
        if (clz == InProgressCandlesResponseMessage.class) {
            return "InProgressCandlesResponseMessage";
        }
        // AccountInfoMessage, AccountInfoMessageInit, AccountInfoMessageLoad and
        // AccountInfoMessagePack are four separate exact matches with four distinct names. Sharing
        // a name prefix gives no shared mapping.
        if (clz == AccountInfoMessage.class) {
            return "AccountInfoMessage";
        }
        if (clz == RestResponse.class) {
            return "RestResponse";
        }
        if (clz == EditVersionRequestMessage.class) {
            return "EditVersionRequestMessage";
        }
        if (clz == SplitGroupMessage.class) {
            return "SplitGroupMessage";
        }
        if (clz == CreatePendingRequestMessage.class) {
            return "CreatePendingRequestMessage";
        }
        if (clz == EditFileHeaderResponseMessage.class) {
            return "EditFileHeaderResponseMessage";
        }
        if (clz == NextSettlementDateMessage.class) {
            return "NextSettlementDateMessage";
        }
        if (clz == DataResponseMessage.class) {
            return "DataResponseMessage";
        }
        if (clz == DFCandleMessage.class) {
            return "DFCandleMessage";
        }
        if (clz == NewsResource.class) {
            return "NewsResource";
        }
        if (clz == JStoreStrategyRunRequestMessage.class) {
            return "JStoreStrategyRunRequestMessage";
        }
        if (clz == StrategyParameter.class) {
            return "StrategyParameter";
        }
        // Matches only AbstractJSSMessage itself. The JSS request and response classes each need
        // their own branch to get a name.
        if (clz == AbstractJSSMessage.class) {
            return "AbstractJSSMessage";
        }
        if (clz == LoadVersionByIdResponseMessage.class) {
            return "LoadVersionByIdResponseMessage";
        }
        if (clz == CandleHistoryGroupMessage.class) {
            return "CandleHistoryGroupMessage";
        }
        if (clz == DynaSqlMessage.class) {
            return "DynaSqlMessage";
        }
        if (clz == ExtApiFeedSubscribeTopBookRequest.class) {
            return "ExtApiFeedSubscribeTopBookRequest";
        }
        if (clz == RememberedDeviceDeletedMessage.class) {
            return "RememberedDeviceDeletedMessage";
        }
        if (clz == CalendarCacheDataResponseMessage.class) {
            return "CalendarCacheDataResponseMessage";
        }
        // Matches only AbstractDFSMessage itself. A class derived from it with no branch of its
        // own gets null, not this name.
        if (clz == AbstractDFSMessage.class) {
            return "AbstractDFSMessage";
        }
        if (clz == PushNotificationResponseMessage.class) {
            return "PushNotificationResponseMessage";
        }
        if (clz == CandleSubscribeRequestMessage.class) {
            return "CandleSubscribeRequestMessage";
        }
        if (clz == EndDataResponseMessage.class) {
            return "EndDataResponseMessage";
        }
        if (clz == ApiSplitMessage.class) {
            return "ApiSplitMessage";
        }
        if (clz == PriceAlertMatchedResponseMessage.class) {
            return "PriceAlertMatchedResponseMessage";
        }
        if (clz == TSSMessage.class) {
            return "TSSMessage";
        }
        if (clz == StrategyStopRequestMessage.class) {
            return "StrategyStopRequestMessage";
        }
        if (clz == SubmitConditionalPositionCloseRequest.class) {
            return "SubmitConditionalPositionCloseRequest";
        }
        if (clz == DFWInitResponseMessage.class) {
            return "DFWInitResponseMessage";
        }
        if (clz == DFHistoryStartRequestMessage.class) {
            return "DFHistoryStartRequestMessage";
        }
        if (clz == SubmitInitRequest.class) {
            return "SubmitInitRequest";
        }
        if (clz == Hde4EyesSubmittedTaskApprovedMessage.class) {
            return "Hde4EyesSubmittedTaskApprovedMessage";
        }
        if (clz == DeleteKeyUsedByUserRequestMessage.class) {
            return "DeleteKeyUsedByUserRequestMessage";
        }
        if (clz == CurrencyQuoteMessage.class) {
            return "CurrencyQuoteMessage";
        }
        if (clz == SequenceRange.class) {
            return "SequenceRange";
        }
        if (clz == HdeGetActiveDfwInstrumentsResponseMessage.class) {
            return "HdeGetActiveDfwInstrumentsResponseMessage";
        }
        if (clz == DeleteFileHeaderResponseMessage.class) {
            return "DeleteFileHeaderResponseMessage";
        }
        if (clz == RewriteVersionContentChunkedRequestMessage.class) {
            return "RewriteVersionContentChunkedRequestMessage";
        }
        if (clz == BioPayoutRate.class) {
            return "BioPayoutRate";
        }
        if (clz == Hde4EyesSubmittedTaskRejectedMessage.class) {
            return "Hde4EyesSubmittedTaskRejectedMessage";
        }
        if (clz == LastTickRequestMessage.class) {
            return "LastTickRequestMessage";
        }
        if (clz == ExecuteMarketOpenResponseMessage.class) {
            return "ExecuteMarketOpenResponseMessage";
        }
        if (clz == CalendarWrittenMessage.class) {
            return "CalendarWrittenMessage";
        }
        if (clz == LoadKeyFileHeaderByKeyHashResponseMessage.class) {
            return "LoadKeyFileHeaderByKeyHashResponseMessage";
        }
        if (clz == SubmitOfferRequest.class) {
            return "SubmitOfferRequest";
        }
        if (clz == TickCacheStateResponseMessage.class) {
            return "TickCacheStateResponseMessage";
        }
        if (clz == OrderHistData.class) {
            return "OrderHistData";
        }
        if (clz == ExtApiAccountInfoResponse.class) {
            return "ExtApiAccountInfoResponse";
        }
        if (clz == AccountIdsAfterSettlementMessage.class) {
            return "AccountIdsAfterSettlementMessage";
        }
        if (clz == ExtApiCurrencyOfferResponse.class) {
            return "ExtApiCurrencyOfferResponse";
        }
        if (clz == HdeInstrumentMessage.class) {
            return "HdeInstrumentMessage";
        }
        if (clz == MessageObject.class) {
            return "MessageObject";
        }
        if (clz == CandleWrittenMessage.class) {
            return "CandleWrittenMessage";
        }
        if (clz == HdeDeactivateApiInstrumentsResponseMessage.class) {
            return "HdeDeactivateApiInstrumentsResponseMessage";
        }
        if (clz == QuoteSubscribeRequestMessage.class) {
            return "QuoteSubscribeRequestMessage";
        }
        if (clz == InstrumentSubscriptionConfig.class) {
            return "InstrumentSubscriptionConfig";
        }
        if (clz == TextNews.class) {
            return "TextNews";
        }
        if (clz == UserPropertiesChangeMessage.class) {
            return "UserPropertiesChangeMessage";
        }
        if (clz == PackedAccountInfoMessage.class) {
            return "PackedAccountInfoMessage";
        }
        if (clz == RequestParam.class) {
            return "RequestParam";
        }
        if (clz == PositionDataRequestMessage.class) {
            return "PositionDataRequestMessage";
        }
        if (clz == StorageKey.class) {
            return "StorageKey";
        }
        if (clz == DisclaimerDetailsRequestMessage.class) {
            return "DisclaimerDetailsRequestMessage";
        }
        if (clz == CustodianClusterServiceDiscoveryResponse.class) {
            return "CustodianClusterServiceDiscoveryResponse";
        }
        if (clz == HdeGetActiveDfwInstrumentsRequestMessage.class) {
            return "HdeGetActiveDfwInstrumentsRequestMessage";
        }
        if (clz == JssErrorResponseMessage.class) {
            return "JssErrorResponseMessage";
        }
        if (clz == LoadVersionsResponseMessage.class) {
            return "LoadVersionsResponseMessage";
        }
        if (clz == ExecutedCandlesBroadcastMessage.class) {
            return "ExecutedCandlesBroadcastMessage";
        }
        if (clz == BiOrderCloseRequest.class) {
            return "BiOrderCloseRequest";
        }
        if (clz == CustodianUnSubscribeMessage.class) {
            return "CustodianUnSubscribeMessage";
        }
        if (clz == HdeActivateCfgInstrumentsResponseMessage.class) {
            return "HdeActivateCfgInstrumentsResponseMessage";
        }
        if (clz == NewsContent.class) {
            return "NewsContent";
        }
        if (clz == MoneyMessage.class) {
            return "MoneyMessage";
        }
        if (clz == BioTraderAccountSettings.class) {
            return "BioTraderAccountSettings";
        }
        if (clz == Hde4EyesSubmittedTaskDeletedMessage.class) {
            return "Hde4EyesSubmittedTaskDeletedMessage";
        }
        if (clz == StrategyRunResponseMessage.class) {
            return "StrategyRunResponseMessage";
        }
        if (clz == CommunityAccountLink.class) {
            return "CommunityAccountLink";
        }
        if (clz == MarketChangedMessage.class) {
            return "MarketChangedMessage";
        }
        if (clz == LoadSchemasResponseMessage.class) {
            return "LoadSchemasResponseMessage";
        }
        if (clz == InfoMessage.class) {
            return "InfoMessage";
        }
        if (clz == CreateFolderResponseMessage.class) {
            return "CreateFolderResponseMessage";
        }
        if (clz == BioAmount.class) {
            return "BioAmount";
        }
        if (clz == ManyUsersWarningMessage.class) {
            return "ManyUsersWarningMessage";
        }
        if (clz == CustodianOnlineMessage.class) {
            return "CustodianOnlineMessage";
        }
        if (clz == SubmitConditionalOrderRequest.class) {
            return "SubmitConditionalOrderRequest";
        }
        if (clz == SubmitMergePositionsRequest.class) {
            return "SubmitMergePositionsRequest";
        }
        if (clz == CalendarEventDetail.class) {
            return "CalendarEventDetail";
        }
        if (clz == SubmitModifyTakeProfitRequest.class) {
            return "SubmitModifyTakeProfitRequest";
        }
        if (clz == DeltaMessage.class) {
            return "DeltaMessage";
        }
        if (clz == ExtApiNotificationMessage.class) {
            return "ExtApiNotificationMessage";
        }
        if (clz == CalendarEvent.class) {
            return "CalendarEvent";
        }
        if (clz == OrderData.class) {
            return "OrderData";
        }
        if (clz == OrderSyncMessage.class) {
            return "OrderSyncMessage";
        }
        if (clz == AfSymbolChangeWrittenMessage.class) {
            return "AfSymbolChangeWrittenMessage";
        }
        if (clz == DeleteKeyResponseMessage.class) {
            return "DeleteKeyResponseMessage";
        }
        if (clz == OrderModifyMessage.class) {
            return "OrderModifyMessage";
        }
        if (clz == RasAsyncWritable.class) {
            return "RasAsyncWritable";
        }
        if (clz == SignalMessage.class) {
            return "SignalMessage";
        }
        if (clz == OrderGroupData.class) {
            return "OrderGroupData";
        }
        if (clz == AfStockDividendWrittenMessage.class) {
            return "AfStockDividendWrittenMessage";
        }
        if (clz == HdeUpdateProvidersMessage.class) {
            return "HdeUpdateProvidersMessage";
        }
        if (clz == StrategyUpdateResponseMessage.class) {
            return "StrategyUpdateResponseMessage";
        }
        if (clz == QuoteSubscriptionResponseMessage.class) {
            return "QuoteSubscriptionResponseMessage";
        }
        if (clz == DeleteFolderResponseMessage.class) {
            return "DeleteFolderResponseMessage";
        }
        if (clz == MoveFileHeaderRequestMessage.class) {
            return "MoveFileHeaderRequestMessage";
        }
        if (clz == LoadVersionByIdRequestMessage.class) {
            return "LoadVersionByIdRequestMessage";
        }
        if (clz == DeleteFolderRequestMessage.class) {
            return "DeleteFolderRequestMessage";
        }
        if (clz == DeleteVersionResponseMessage.class) {
            return "DeleteVersionResponseMessage";
        }
        if (clz == InstrumentPeriodTimeWrapper.class) {
            return "InstrumentPeriodTimeWrapper";
        }
        if (clz == NewsStoryMessage.class) {
            return "NewsStoryMessage";
        }
        // Each pack type has its own branch, like ProtocolMessagePack here and JssMessagePack,
        // ExtendedJssMessagePack and AccountInfoMessagePack elsewhere. They share no name, so the
        // JSON name alone tells them apart.
        if (clz == ProtocolMessagePack.class) {
            return "ProtocolMessagePack";
        }
        if (clz == DeleteCommunityAccountLinkRequestMessage.class) {
            return "DeleteCommunityAccountLinkRequestMessage";
        }
        if (clz == UserAuthenticatedRequestMessage.class) {
            return "UserAuthenticatedRequestMessage";
        }
        if (clz == Disclaimer.class) {
            return "Disclaimer";
        }
        if (clz == StorageSchema.class) {
            return "StorageSchema";
        }
        if (clz == StrategyLiveParametersResponseMessage.class) {
            return "StrategyLiveParametersResponseMessage";
        }
        if (clz == ModifyOpenResponseMessage.class) {
            return "ModifyOpenResponseMessage";
        }
        if (clz == StockInstrument.class) {
            return "StockInstrument";
        }
        if (clz == HdeActivateCfgInstrumentsRequestMessage.class) {
            return "HdeActivateCfgInstrumentsRequestMessage";
        }
        if (clz == LoadFileHeaderByIdRequestMessage.class) {
            return "LoadFileHeaderByIdRequestMessage";
        }
        if (clz == ExecuteMarketOpenRequestMessage.class) {
            return "ExecuteMarketOpenRequestMessage";
        }
        if (clz == DisclaimerDetailsResponseMessage.class) {
            return "DisclaimerDetailsResponseMessage";
        }
        if (clz == CalendarCacheStateRequestMessage.class) {
            return "CalendarCacheStateRequestMessage";
        }
        if (clz == StrategyLiveParametersRequestMessage.class) {
            return "StrategyLiveParametersRequestMessage";
        }
        if (clz == StorageFileVersion.class) {
            return "StorageFileVersion";
        }
        if (clz == JSSGetStoredStrategyResponseMessage.class) {
            return "JSSGetStoredStrategyResponseMessage";
        }
        if (clz == ConfirmFullCloseResponseMessage.class) {
            return "ConfirmFullCloseResponseMessage";
        }
        if (clz == AfSplitWrittenMessage.class) {
            return "AfSplitWrittenMessage";
        }
        if (clz == ExecutorOrderMessage.class) {
            return "ExecutorOrderMessage";
        }
        if (clz == ModifyOpenRequestMessage.class) {
            return "ModifyOpenRequestMessage";
        }
        if (clz == SubmitOrderCancelRequest.class) {
            return "SubmitOrderCancelRequest";
        }
        if (clz == AccountInfoMessagePack.class) {
            return "AccountInfoMessagePack";
        }
        if (clz == SLTPAddMessage.class) {
            return "SLTPAddMessage";
        }
        if (clz == UserPropertiesResponseMessage.class) {
            return "UserPropertiesResponseMessage";
        }
        if (clz == HdeGetActiveApiInstrumentsRequestMessage.class) {
            return "HdeGetActiveApiInstrumentsRequestMessage";
        }
        if (clz == BiOrderStatusRequest.class) {
            return "BiOrderStatusRequest";
        }
        if (clz == UserAuthenticatedResponseMessage.class) {
            return "UserAuthenticatedResponseMessage";
        }
        if (clz == CustodianClusterServiceDiscoveryRequest.class) {
            return "CustodianClusterServiceDiscoveryRequest";
        }
        if (clz == JSSLoadFileRequestMessage.class) {
            return "JSSLoadFileRequestMessage";
        }
        if (clz == AccountInfoMessageInit.class) {
            return "AccountInfoMessageInit";
        }
        if (clz == HdeDeactivateDfwInstrumentsResponseMessage.class) {
            return "HdeDeactivateDfwInstrumentsResponseMessage";
        }
        if (clz == ExecutionResultMessage.class) {
            return "ExecutionResultMessage";
        }
        if (clz == NewsSubscribeRequest.class) {
            return "NewsSubscribeRequest";
        }
        if (clz == CandleDataMessage.class) {
            return "CandleDataMessage";
        }
        if (clz == DFSentimentIndexRequestMessage.class) {
            return "DFSentimentIndexRequestMessage";
        }
        if (clz == NotificationMessage.class) {
            return "NotificationMessage";
        }
        if (clz == CleanExpiredAccountsMessage.class) {
            return "CleanExpiredAccountsMessage";
        }
        if (clz == DeleteFileHeaderRequestMessage.class) {
            return "DeleteFileHeaderRequestMessage";
        }
        if (clz == HdeAddInstrumentsMessage.class) {
            return "HdeAddInstrumentsMessage";
        }
        if (clz == ClosePositionMessage.class) {
            return "ClosePositionMessage";
        }
        if (clz == DFSentimentIndexBarResponseMessage.class) {
            return "DFSentimentIndexBarResponseMessage";
        }
        if (clz == SubmitModifyOrderRequest.class) {
            return "SubmitModifyOrderRequest";
        }
        if (clz == ExtApiFeedSubscribeFullBookRequest.class) {
            return "ExtApiFeedSubscribeFullBookRequest";
        }
        if (clz == JssAuthPropertiesMessage.class) {
            return "JssAuthPropertiesMessage";
        }
        if (clz == CfdAdjustmentWrittenMessage.class) {
            return "CfdAdjustmentWrittenMessage";
        }
        if (clz == ApiSplitGroupMessage.class) {
            return "ApiSplitGroupMessage";
        }
        if (clz == MarketInfo.class) {
            return "MarketInfo";
        }
        if (clz == JStoreSpaceInfoRequestMessage.class) {
            return "JStoreSpaceInfoRequestMessage";
        }
        if (clz == CorporateActionRequest.class) {
            return "CorporateActionRequest";
        }
        if (clz == CancelPendingResponseMessage.class) {
            return "CancelPendingResponseMessage";
        }
        if (clz == CorporateActionMessage.class) {
            return "CorporateActionMessage";
        }
        if (clz == HedgeModeChangedMessage.class) {
            return "HedgeModeChangedMessage";
        }
        if (clz == FileContentType.class) {
            return "FileContentType";
        }
        if (clz == NewsSubscribeResponse.class) {
            return "NewsSubscribeResponse";
        }
        if (clz == DbWriteMessage.class) {
            return "DbWriteMessage";
        }
        if (clz == AQMessage.class) {
            return "AQMessage";
        }
        if (clz == TradePatternMatchedMessage.class) {
            return "TradePatternMatchedMessage";
        }
        if (clz == DividendCorporateActionMessage.class) {
            return "DividendCorporateActionMessage";
        }
        if (clz == CalendarCacheStateResponseMessage.class) {
            return "CalendarCacheStateResponseMessage";
        }
        if (clz == ExtApiErrorResponse.class) {
            return "ExtApiErrorResponse";
        }
        if (clz == MoneyConvertionInfo.class) {
            return "MoneyConvertionInfo";
        }
        if (clz == UserControlMessage.class) {
            return "UserControlMessage";
        }
        if (clz == HdeActivateApiInstrumentsResponseMessage.class) {
            return "HdeActivateApiInstrumentsResponseMessage";
        }
        if (clz == ExecutorOnlineMessage.class) {
            return "ExecutorOnlineMessage";
        }
        if (clz == FeedCommission.class) {
            return "FeedCommission";
        }
        if (clz == ConfirmPartialCloseRequestMessage.class) {
            return "ConfirmPartialCloseRequestMessage";
        }
        if (clz == ExecutorState.class) {
            return "ExecutorState";
        }
        if (clz == ConfirmFullCloseRequestMessage.class) {
            return "ConfirmFullCloseRequestMessage";
        }
        if (clz == DeleteKeyRequestMessage.class) {
            return "DeleteKeyRequestMessage";
        }
        if (clz == Hde4EyesSubmittedTaskSupervisorChangedMessage.class) {
            return "Hde4EyesSubmittedTaskSupervisorChangedMessage";
        }
        if (clz == LoadKeyedFilesResponseMessage.class) {
            return "LoadKeyedFilesResponseMessage";
        }
        if (clz == FixSessionInfo.class) {
            return "FixSessionInfo";
        }
        if (clz == OrderGroupMessage.class) {
            return "OrderGroupMessage";
        }
        if (clz == JStoreSpaceInfoResponseMessage.class) {
            return "JStoreSpaceInfoResponseMessage";
        }
        if (clz == DeleteCommunityAccountLinkResponseMessage.class) {
            return "DeleteCommunityAccountLinkResponseMessage";
        }
        if (clz == PersonalNotificationMessage.class) {
            return "PersonalNotificationMessage";
        }
        if (clz == DjDocumentMessage.class) {
            return "DjDocumentMessage";
        }
        if (clz == LoadCommunityUserResponseMessage.class) {
            return "LoadCommunityUserResponseMessage";
        }
        if (clz == JStoreObjectExistenceCheckRequestMessage.class) {
            return "JStoreObjectExistenceCheckRequestMessage";
        }
        if (clz == ExtApiOrderResponse.class) {
            return "ExtApiOrderResponse";
        }
        if (clz == DelistCorporateActionMessage.class) {
            return "DelistCorporateActionMessage";
        }
        if (clz == MergePositionsMessage.class) {
            return "MergePositionsMessage";
        }
        if (clz == SettlementInfo.class) {
            return "SettlementInfo";
        }
        if (clz == InstrumentInfo.class) {
            return "InstrumentInfo";
        }
        if (clz == UpdateProxiesMessage.class) {
            return "UpdateProxiesMessage";
        }
        if (clz == SubmitBidRequest.class) {
            return "SubmitBidRequest";
        }
        if (clz == MarketSignalMatchedMessage.class) {
            return "MarketSignalMatchedMessage";
        }
        if (clz == DeleteVersionRequestMessage.class) {
            return "DeleteVersionRequestMessage";
        }
        if (clz == DFHistoryChangedMessage.class) {
            return "DFHistoryChangedMessage";
        }
        if (clz == ExecutePendingOpenResponseMessage.class) {
            return "ExecutePendingOpenResponseMessage";
        }
        if (clz == CreateCommunityAccountLinkRequestMessage.class) {
            return "CreateCommunityAccountLinkRequestMessage";
        }
        if (clz == ExtendedJssMessagePack.class) {
            return "ExtendedJssMessagePack";
        }
        if (clz == InstrumentSubscriptionRequestMessage.class) {
            return "InstrumentSubscriptionRequestMessage";
        }
        if (clz == TickMessage.class) {
            return "TickMessage";
        }
        if (clz == TaskProgressMessage.class) {
            return "TaskProgressMessage";
        }
        // OrderMessage sits near the end of the chain, so looking it up runs almost every earlier
        // comparison first. Moving a branch changes only that cost, never which name is returned.
        if (clz == OrderMessage.class) {
            return "OrderMessage";
        }
        if (clz == StocksChangedMessage.class) {
            return "StocksChangedMessage";
        }
        if (clz == OrderGroupHistRequestMessage.class) {
            return "OrderGroupHistRequestMessage";
        }
        if (clz == BiOrderSLTPRequest.class) {
            return "BiOrderSLTPRequest";
        }
        if (clz == HdeGetActiveCfgInstrumentsResponseMessage.class) {
            return "HdeGetActiveCfgInstrumentsResponseMessage";
        }
        if (clz == HdeActivateApiInstrumentsRequestMessage.class) {
            return "HdeActivateApiInstrumentsRequestMessage";
        }
        if (clz == HdeDataCopyTaskDetailsMessage.class) {
            return "HdeDataCopyTaskDetailsMessage";
        }
        if (clz == AbstractStorageRequestMessage.class) {
            return "AbstractStorageRequestMessage";
        }
        if (clz == LoadFolderByIdRequestMessage.class) {
            return "LoadFolderByIdRequestMessage";
        }
        if (clz == InstrumentState.class) {
            return "InstrumentState";
        }
        if (clz == TradePatternRequestMessage.class) {
            return "TradePatternRequestMessage";
        }
        if (clz == ServerTimeResponseMessage.class) {
            return "ServerTimeResponseMessage";
        }
        if (clz == TradingActionMessage.class) {
            return "TradingActionMessage";
        }
        if (clz == InitRequestMessage.class) {
            return "InitRequestMessage";
        }
        // This is the last mapped class. Adding a new type means adding a branch anywhere before
        // the final return. Its literal must not repeat a name already used here, or two classes
        // would share one JSON name. The list has no duplicates now only because every imported
        // simple name is distinct. A class from another package with an already-used simple name
        // would need a fully qualified reference, and nothing stops it from getting a duplicate
        // string.
        if (clz == QuoteUnsubscribeRequestMessage.class) {
            return "QuoteUnsubscribeRequestMessage";
        }
        // Reached for any class without an exact branch and for a null argument. Null is the only
        // sign that no JSON type name exists.
        return null;
    }
}
